/*
 * An AdContext that also exposes a parent ViewGroup and re-declares both inherited methods.
 */
package ad.core.slot;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHost extends AdContext {
    @Override
    Activity getActivity();

    ViewGroup getParent();

    @Override
    void attachView(View view, String adId);
}
