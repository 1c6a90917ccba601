/*
 * Supplies an Activity and receives an ad's View with its ad id.
 */
package ad.core.slot;

import android.app.Activity;
import android.view.View;

public interface AdContext {
    void attachView(View view, String adId);
    Activity getActivity();
}
