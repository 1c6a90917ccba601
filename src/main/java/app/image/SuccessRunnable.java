/*
 * DiskLoadTask posts this to the main thread to hand a decoded disk bitmap to that task's
 * callback. A Throwable from the callback is printed and swallowed, so it does not reach the
 * handler.
 */
package app.image;

import android.graphics.Bitmap;

/**
* Success Runnable
*/
public class SuccessRunnable implements Runnable {
    public final DiskLoadTask loadTask;
    public final Bitmap bitmap;

    public SuccessRunnable(DiskLoadTask loadTask, Bitmap bitmap) {
        this.loadTask = loadTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            loadTask.callback.onLoadSuccess(loadTask.url, bitmap);//主线程回调
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
