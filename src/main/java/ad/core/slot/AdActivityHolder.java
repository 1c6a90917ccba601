/*
 * An eagerly created singleton that holds the current activity only through a WeakReference, so it
 * never keeps a finished screen alive. setActivity replaces the reference, and getActivity may
 * return null. onDiscard drops the reference once the held activity is finishing.
 */
package ad.core.slot;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The ad layer's own record of the screen it shows ads on and of the ads it dropped. */
public final class AdActivityHolder {

    private static final AdActivityHolder INSTANCE = new AdActivityHolder();

    /**
     * Starts as an empty reference, so getActivity returns null before any setActivity call.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static AdActivityHolder getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public Activity getActivity() {
        return activity.get();
    }

    /** Forgets the screen it was for when that screen is gone. */
    public void onDiscard(AdItem item) {
        // The item argument is not read; the reference is dropped only when the held activity
        // still exists and is finishing.
        Activity current = activity.get();
        if (current != null && current.isFinishing()) {
            activity = new WeakReference<>(null);
        }
    }
}
