/*
 * Forwards a landscape check and view detaching to app.toast.ActivityChecker through a nested
 * ActivityChecker that keeps the same method names. removeFromParent and detachFromParent both
 * make the same removeFromParent call.
 */
package app.message;

import android.content.Context;
import android.view.View;

/** Screen helpers the ad layer reaches through this name. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static final class ActivityChecker {

        private ActivityChecker() {
        }

        public static boolean isLandscape(Context context) {
            return app.toast.ActivityChecker.isLandscape(context);
        }

        public static void removeFromParent(View view) {
            app.toast.ActivityChecker.removeFromParent(view);
        }

        public static void detachFromParent(View view) {
            app.toast.ActivityChecker.removeFromParent(view);
        }
    }
}
