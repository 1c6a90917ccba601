// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ToastUtil (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work but show a toast.
package com.kwad.sdk.utils;

public class ToastUtil {
    public static void show(Object p0, Object p1) {  }

    public static void showToast(android.content.Context context, String text, int duration) {
        android.widget.Toast.makeText(context, text, duration).show();
    }

    public static void showToast(android.content.Context context, String text) {
        showToast(context, text, android.widget.Toast.LENGTH_SHORT);
    }
}
