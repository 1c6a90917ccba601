/*
 * Runs a task on the main thread, directly when already on it, and otherwise by posting it through
 * MainThreadUtils.
 */
package app.storage;

import android.os.Looper;

public class ThreadUtils {

    /**
     * 在主线程上执行给定的任务。
     * @param task 要执行的任务
     */
    public static void runOnMainThread(Runnable task){
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread){
            task.run();
        }else {
            MainThreadUtils.post2(task);
        }
    }
}
