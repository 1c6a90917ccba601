/*
 * Reports whether a context's screen is still live and which way it is turned, and detaches views
 * from their parents. isActive looks at Activity state only, the orientation checks read the
 * resource configuration, and four alias methods all route to removeFromParent.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/** Screen-state checks and view detaching the ad views use. */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    /** Whether the context is a screen still showing (not finishing or destroyed). */
    public static boolean isActive(Context context) {
        if (!(context instanceof Activity)) {
            // Any non-Activity context, such as the application context, counts as active when
            // non-null; a null context also lands here and gives false.
            return context != null;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, undefined included, counts as portrait, so
        // isPortrait and isLandscape never agree.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        // A null view or one without a ViewGroup parent is left untouched.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }

    public static void detachView(View view) {
        removeFromParent(view);
    }

    public static void dismiss(View view) {
        removeFromParent(view);
    }

    public static void dispose(View view) {
        removeFromParent(view);
    }
}
