/*
 * Builds a FullscreenPresenter around a stub host that returns one AdInfo and a RewardPresenter
 * subclass that records the render result it is handed, then checks that result and the back-press
 * answer. The render path is chosen during construction: each test reads rendered straight after
 * the constructor, with no further call.
 */
package com.kwad.components.ad.fullscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.FrameLayout;

import com.kwad.components.ad.fullscreen.FullscreenAdHost;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.sdk.core.response.model.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The full-screen video page picks its render path from the ad: a live ad gets the live card, any other ad (the
// Tachikoma switch being off) the default page; the back press goes through the parts that may take it.
@RunWith(RobolectricTestRunner.class)
public class FullscreenPresenterTest {
    /**
     * Written by the stub page's setRenderResult; each pageFor call overwrites it, so a test reads
     * it right after the construction it checks.
     */
    private RewardRenderResult rendered;

    /**
     * Only innerAdType varies between calls; the base info and style-conf info are both filled so
     * the presenter finds each object present, and the first constructor argument is passed as
     * null.
     */
    private FullscreenPresenter pageFor(int innerAdType) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.innerAdType = innerAdType;
        FullscreenAdHost host = new FullscreenAdHost() {
            @Override
            public AdInfo getAdInfo() {
                return adInfo;
            }
        };
        RewardPresenter page = new RewardPresenter() {
            @Override
            public void setRenderResult(RewardRenderResult renderResult) {
                rendered = renderResult;
            }
        };
        return new FullscreenPresenter(null, new FrameLayout(RuntimeEnvironment.getApplication()), host, page);
    }

    @Test
    public void liveAdGetsTheLiveCardOtherAdsTheDefaultPage() {
        // innerAdType 7 selects LIVE_TK, while 0 falls back to DEFAULT.
        pageFor(7);
        assertEquals(RewardRenderResult.LIVE_TK, rendered);
        pageFor(0);
        assertEquals(RewardRenderResult.DEFAULT, rendered);
    }

    @Test
    public void liveCardWithoutItsScriptLeavesTheBackPressToThePage() {
        // With innerAdType 7 but no card script loaded, onBackPressed returns false, so the press
        // is left to the page.
        assertFalse(pageFor(7).onBackPressed());
    }
}
