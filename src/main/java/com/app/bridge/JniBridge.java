package com.app.bridge;

import android.util.Log;

public class JniBridge {

    private static LogListener listener;

    public static native void aNEpXEwgbDDEzPXwQda(int id, int value);
    public static native void sxWuQAddcaf();
    public static native void PsmfOpXUwKxxlxpi(int value);

    // Forwards to the registered listener, or logs an error when none is set.
    public static void dispatchLog(int level, String tag, String message) {
        if (listener != null) {
            listener.onLog(level, tag, message);
        } else {
            Log.e(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 58), ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 104));
        }
    }

    public static native void xLzYmzxuniLMCoZw(String first, String second, String third, String fourth);
    public static native void dKJPvSm(int id, float value);
    public static native void cgWIJJTVHnoLB();

    public static void setListener(LogListener listener) {
        JniBridge.listener = listener;
    }
    public static native void ycPWxnhMAHcbnTr(int value);
    public static native void vuHFsuNgsCwxupzwZv();
    public static native void JeerHkcGj(int id, int value);
    public static native void UduzjKNsJkwIPKkJlo();

    public static native void lMWOydX();

    public interface LogListener {
        void onLog(int level, String tag, String message);
    }
}
