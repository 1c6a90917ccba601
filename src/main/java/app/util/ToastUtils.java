/*
 * Shows text toasts through the INSTANCE singleton, reusing one shared Toast across calls and
 * taking its context from the Application held by AppManager. The short overloads route through
 * showToast$default, which fills in the omitted arguments. The full overload reuses the cached
 * toast unless it is on screen, then updates its duration, gravity and text before showing it.
 */
package app.util;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.JvmOverloads;

import app.lifecycle2.AppManager;

public final class ToastUtils {
    public static final ToastUtils INSTANCE;
    /**
     * Shared by all calls. It is replaced only on the first call or when the previous toast's view
     * is showing.
     */
    private static Toast currentToast;

    private ToastUtils() {
    }

    // Bits 2 and 4 of the mask replace isCenter and duration with their defaults.
    public static void showToast$default(ToastUtils utils, String message, boolean isCenter, int duration, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isCenter = false;
        }

        if ((mask & 4) != 0) {
            duration = Toast.LENGTH_SHORT;
        }

        utils.showToast(message, isCenter, duration);
    }

    @JvmOverloads
    public final void showToast(String message, boolean isCenter, int duration) {

        // TextUtils.isEmpty also covers null, so for such a message nothing is shown and the
        // cached toast is left untouched.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Application application = AppManager.Companion.requireApplication();
        if (currentToast == null) {
            currentToast = Toast.makeText(application.getApplicationContext(), message, duration);
        } else {
            boolean recreate = false;
            if (currentToast != null) {
                View toastView = currentToast.getView();
                // A toast whose view is still on screen is replaced by a fresh Toast; when getView
                // returns null, the cached one is reused.
                if (toastView != null && toastView.isShown()) {
                    recreate = true;
                }
            }
            if (recreate) {
                currentToast = Toast.makeText(application.getApplicationContext(), message, duration);
            }
        }
        Toast toast = currentToast;
        boolean durationChanged = toast == null || duration != toast.getDuration();
        if (durationChanged) {
            toast = currentToast;
            if (toast != null) {
                toast.setDuration(duration);
            }
        }

        Toast toast2 = currentToast;
        if (toast2 != null) {
            // The y offset is a tenth of the screen height, for example 240 px on a 2400 px tall
            // screen, and it applies with either gravity.
            toast2.setGravity(isCenter ? Gravity.CENTER : Gravity.BOTTOM, 0, SystemInfoHelper.getScreenHeight(application) / 10);
        }

        toast2 = currentToast;
        if (toast2 != null) {
            toast2.setText(message);
        }

        toast2 = currentToast;
        if (toast2 != null) {
            toast2.show();
        }
    }

    @JvmOverloads
    public final void showToast(String message) {
        // Mask 6 sets bits 2 and 4, so the values passed here are ignored and the toast is
        // bottom-aligned with LENGTH_SHORT.
        showToast$default(this, message, false, 0, 6, null);
    }

    @JvmOverloads
    public final void showToast(String message, boolean isCenter) {
        // Mask 4 keeps the caller's isCenter and defaults only the duration.
        showToast$default(this, message, isCenter, 0, 4, null);
    }

    static {
        ToastUtils instance = new ToastUtils();
        INSTANCE = instance;
    }
}
