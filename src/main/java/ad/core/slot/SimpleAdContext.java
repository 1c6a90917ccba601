/*
 * Forwards attachView to onAdView, which adds the view to getParent() only when that container
 * exists.
 */
package ad.core.slot;

import android.view.View;
import android.view.ViewGroup;

/** An AdContext whose attached views go to {@link #onAdView}; the container defaults to none. */
public abstract class SimpleAdContext implements AdContext {

    public ViewGroup getParent() {
        return null;
    }

    public void onAdView(View view, String adId) {
        ViewGroup parent = getParent();
        // Skipping a view that already has a parent keeps addView from throwing, and a view
        // attached twice is added only once.
        if (parent != null && view != null && view.getParent() == null) {
            parent.addView(view);
        }
    }

    @Override
    public void attachView(View view, String adId) {
        onAdView(view, adId);
    }
}
