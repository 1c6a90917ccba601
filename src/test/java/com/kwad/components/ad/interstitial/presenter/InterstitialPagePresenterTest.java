/*
 * Calls InterstitialPagePresenter's click methods directly, using ClickParams built through
 * chained setters, and reads the presenter's public fields to see what a click changed.
 * handleAdAction decides whether a click counts. handleClick passes a click on to the registered
 * click listeners, the app's AdInteractionListener and the click-result listener. isAdAvailable
 * checks both the ad template and the context passed in.
 */
package com.kwad.components.ad.interstitial.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.kwad.components.ad.interstitial.presenter.InterstitialPagePresenter.ClickParams;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The interstitial page's click rules: which clicks count, and how a click is handed on.
@RunWith(RobolectricTestRunner.class)
public class InterstitialPagePresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh presenter and
     * fields set in one test do not carry into another.
     */
    private final InterstitialPagePresenter page = new InterstitialPagePresenter();

    @Test
    public void takesClicksOnTheAdAreaOrAfterSkipOrEndButNotPlainScreenClicks() {
        // A VideoPlayer is set before any click is judged, so the click rules are checked with a
        // player present.
        page.videoPlayer = new VideoPlayer();

        // Interaction type 1 counts on its own. Type 2 counts only when the video was skipped or
        // has ended, so the last, bare type-2 click is refused.
        assertTrue(page.handleAdAction(new ClickParams(context).setInteractionType(1)));
        assertTrue(page.handleAdAction(new ClickParams(context).setInteractionType(2).setSkipped(true)));
        assertTrue(page.handleAdAction(new ClickParams(context).setInteractionType(2).setAdEnded(true)));
        assertFalse(page.handleAdAction(new ClickParams(context).setInteractionType(2)));
    }

    @Test
    public void handsAClickToEveryListenerWithCode153WhenNothingWasClicked() {
        page.mAdTemplate = new AdTemplate();
        List<Long> codes = new ArrayList<>();
        page.addClickListener((adStyle, code) -> codes.add(code));
        boolean[] appTold = {false};
        page.adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                appTold[0] = true;
            }
        };
        long[] result = new long[2];
        page.clickResultListener = (area, code, ok) -> {
            result[0] = area;
            result[1] = code;
        };

        // A ClickParams with nothing set still reaches every click listener, with code 153. The
        // second call carries its own report code, 2. The recorded codes are therefore 153 then 2,
        // in call order.
        page.handleClick(new ClickParams(context));
        page.handleClick(new ClickParams(context).setClicked(true).setReportCode(2));

        assertEquals(Arrays.asList(153L, 2L), codes);
        // After both clicks hasClicked is set and the app listener's onAdClicked has run. The
        // click-result listener's last report is area 1 with code 2, which comes from the second
        // click.
        assertTrue(page.hasClicked);
        assertTrue(appTold[0]);
        assertEquals(1L, result[0]);
        assertEquals(2L, result[1]);
    }

    @Test
    public void withoutAnAdOrAContainerThePageIsNotAvailable() {
        // With no ad template the page is unavailable even with a valid context. With a template
        // but a null context it is still unavailable, and the container counts as detached because
        // no view was ever given to this presenter.
        assertFalse(page.isAdAvailable(context));
        page.mAdTemplate = new AdTemplate();
        assertFalse(page.isAdAvailable(null));
        assertTrue(page.isContainerDetached());
    }
}
