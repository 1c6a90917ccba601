/*
 * Shows an AdDialog whose page is a local tips URL, then checks how the web card handles its
 * timeout and a tap outside it. showTipsCard shows the dialog, runs the main looper once, and
 * returns the web-card view by its resource id from the latest dialog. tearDown dismisses that
 * dialog and destroys the host activity, so no showing dialog leaks into the next test.
 */
package com.kwad.components.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// The ad dialog's download tips card shows its web card; when the page reports no status within 1.5 s the card hides
// and the dialog closes, and a tap outside the card closes the dialog too.
@RunWith(RobolectricTestRunner.class)
public class DownloadTipsCardTest {
    private final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();

    private View showTipsCard() {
        AdDialog.Config config = new AdDialog.Builder().setAdTemplate(new AdTemplate()).setUrl("http://localhost/tips").build();
        assertTrue(AdDialog.showIfPossible(host.get(), config));
        shadowOf(Looper.getMainLooper()).idle();
        // showIfPossible returned true just above, so the latest dialog is the one it showed.
        return ShadowDialog.getLatestDialog().findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @After
    public void tearDown() {
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null) {
            shown.dismiss();
        }
        host.pause().stop().destroy();
    }

    @Test
    public void hidesTheCardAndClosesWhenThePageGivesNoStatusInTime() {
        View webCard = showTipsCard();
        assertEquals(View.VISIBLE, webCard.getVisibility());

        // Idling 1400 ms stays under the 1.5 s limit, so the dialog must still be showing. The
        // next 200 ms brings the total to 1600 ms, past the limit, so by then the card is hidden
        // and the dialog closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(AdDialog.isAnyShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotEquals(View.VISIBLE, webCard.getVisibility());
        assertFalse(AdDialog.isAnyShowing());
    }

    @Test
    public void aTapOutsideTheCardClosesTheDialog() {
        View webCard = showTipsCard();

        ((View) webCard.getParent()).performClick();
        // The click goes to the card's parent view, outside the card itself, and the dialog is
        // expected to be gone with no looper idle in between.
        assertFalse(AdDialog.isAnyShowing());
    }
}
