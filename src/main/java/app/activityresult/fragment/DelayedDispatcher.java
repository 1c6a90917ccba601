/*
 * Lazily creates one shared background handler and uses it to fail a request once its delay has
 * passed, handing that failure to a worker thread.
 */
package app.activityresult.fragment;

import android.os.Handler;
import android.os.HandlerThread;

import com.support.text.TextDecoder;

import app.support.text.codec.impl.StringDecoder;
import app.core.util.Logger2;
import app.core.util.ThreadUtils;

public class DelayedDispatcher {
    public static Handler handler;

    /**
     * Double-checked locking: the outer check skips the lock once the handler exists, and the
     * inner check stops two racing threads from each creating a HandlerThread.
     */
    public static void ensureHandler() {
        if (handler == null) {
            synchronized (DelayedDispatcher.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, 163));
                    // The thread is started first because getLooper returns null for a thread that
                    // is not alive.
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
    }

    public static void scheduleDelayed(final ImageRequestBuilder item, final MultiRequest multiRequest) {
        final long delay = item.delayMillis;
        // Zero or negative delays schedule nothing; with delayMillis 500 the failure is posted 500
        // ms later.
        if (delay > 0) {
            ensureHandler();
            Logger2.getInstance().debug(TextDecoder.decode(new byte[]{}, 94), item.getRequestId(), delay);

            // 延迟到期后在工作线程中结束该请求
            handler.postDelayed(() -> ThreadUtils.submit(() -> LifecycleRequestTracker.fail(item,
                    TextDecoder.decode(new byte[]{}, 173))), delay);
        }
    }
}
