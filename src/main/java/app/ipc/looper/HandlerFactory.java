/*
 * Decides how callback handlers are created and whether the caller is on a given Looper's thread.
 * The Looper-backed implementation keeps one Looper and builds every handler it makes on that
 * Looper.
 */
package app.ipc.looper;

import android.os.Looper;

public interface HandlerFactory {
    CallbackHandler createHandler(TYPE_2G callback);

    boolean isOnLooperThread();

    class LooperHandlerFactory implements HandlerFactory {
        public final Looper looper;

        public LooperHandlerFactory(Looper looper) {
            this.looper = looper;
        }

        @Override
        public CallbackHandler createHandler(final TYPE_2G callback) {
            return new AdInfo(callback, looper, 10);
        }

        @Override
        public boolean isOnLooperThread() {
            // Compares identity with the calling thread's Looper. myLooper returns null on a
            // thread that never prepared one, so such a thread matches only a factory built with
            // null.
            return looper == Looper.myLooper();
        }
    }

}
