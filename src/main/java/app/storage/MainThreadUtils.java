/*
 * Posts runnables, immediately or after a delay, to one shared Handler taken from
 * MessageDispatcher.getInstance().
 */
package app.storage;

import android.os.Handler;

import app.message.MessageDispatcher;

public class MainThreadUtils {
    public static void postDelayed2(Runnable runnable, long delayMillis) {
        MainHandlerHolder.getHandler().postDelayed(runnable, delayMillis);
    }

    public static Handler getHandler() {
        return MainHandlerHolder.getHandler();
    }

    public static void post2(Runnable runnable) {
        MainHandlerHolder.getHandler().post(runnable);
    }

    public static class MainHandlerHolder {
        /**
         * Set when MainHandlerHolder is first loaded, and shared by every caller afterwards.
         */
        private static final Handler handler = MessageDispatcher.getInstance();

        private MainHandlerHolder() {}

        public static Handler getHandler() {
            return handler;
        }
    }
}
