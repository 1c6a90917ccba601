/*
 * Calls the static RewardTachikomaDialog.createAndShow on a Robolectric activity and checks
 * whether it returns a dialog or null. The one-at-a-time rule is shared state, so the test
 * dismisses every dialog it showed and idles the main looper before going on.
 */
package com.kwad.components.ad.reward.tachikoma;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.components.ad.reward.RewardPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The reward page's Tachikoma dialog: one at a time; once dismissed another may show; never over a finishing activity.
@RunWith(RobolectricTestRunner.class)
public class RewardTachikomaDialogTest {

    @Test
    public void onlyOneDialogShowsUntilItIsDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardPresenter page = new RewardPresenter();

        // While the first dialog is showing, a second call for the same page and activity returns
        // null.
        RewardTachikomaDialog first = RewardTachikomaDialog.createAndShow(page, activity, 3000L, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(first);
        assertNull(RewardTachikomaDialog.createAndShow(page, activity, 3000L, null, null));

        // Once the dismissal has run on the looper, a new dialog can be shown, here with 0L as the
        // third argument.
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        RewardTachikomaDialog second = RewardTachikomaDialog.createAndShow(page, activity, 0L, null, null);
        assertNotNull(second);
        second.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noDialogOverAFinishingActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // finish() marks the activity as finishing, and createAndShow then returns null instead of
        // a dialog.
        activity.finish();
        assertNull(RewardTachikomaDialog.createAndShow(new RewardPresenter(), activity, 0L, null, null));
    }
}
