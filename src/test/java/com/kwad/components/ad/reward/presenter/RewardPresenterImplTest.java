/*
 * Binds a RewardPresenterImpl to a RewardPresenter that holds one recording preload callback. It
 * then feeds the presenter preload results, either directly or through AdPreloader. Only the
 * callback's log is checked, so each test shows which results the presenter forwards to the page's
 * registered callbacks.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.preload.AdPreloader;
import com.kwad.components.core.preload.PreloadedAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The reward page's preloading presenter hands a preload's errors and request counts on to the page's cards, but no
// empty or non-cacheable result.
@RunWith(RobolectricTestRunner.class)
public class RewardPresenterImplTest {
    /**
     * Log of what the page's callback heard, written as "count n", "ads n" or "error code".
     */
    private final List<String> told = new ArrayList<>();
    private RewardPresenterImpl presenter;

    /**
     * callerContext is set before onBind, so binding sees the page with its template and its
     * registered callback.
     */
    @Before
    public void bind() {
        RewardPresenter page = new RewardPresenter();
        page.mAdTemplate = new AdTemplate();
        page.addPreloadCallback(new AdPreloader.PreloadCallback() {
            @Override
            public void onAdsLoaded(List<PreloadedAd> list) {
                told.add("ads " + list.size());
            }

            @Override
            public void onError(int code, String msg) {
                told.add("error " + code);
            }

            @Override
            public void onRequestResult(int count) {
                told.add("count " + count);
            }
        });
        presenter = new RewardPresenterImpl();
        presenter.callerContext = page;
        presenter.onBind();
    }

    @Test
    public void errorsAndCountsArePassedOnButNoEmptyOrUncacheableResult() {
        // The count 2 and the error 40003 are forwarded. A null list, an empty list and a list
        // whose one ad was built with 1 are all dropped, so no "ads" entry appears between them.
        presenter.onRequestResult(2);
        presenter.onAdsLoaded(null);
        presenter.onAdsLoaded(Collections.emptyList());
        presenter.onAdsLoaded(Collections.singletonList(new PreloadedAd(new AdTemplate(), 1)));
        presenter.onError(40003, "no ad");
        assertEquals(List.of("count 2", "error 40003"), told);
    }

    @Test
    public void aPreloadThatBringsNoAdReachesTheCardsAsAnError() {
        // A real aggregation preload for a bare SceneImpl brings no ad. After the main looper runs
        // its posted work, the callback has heard exactly one entry, and that entry is an error.
        AdPreloader.preloadAggregation(new SceneImpl(), presenter);
        ShadowLooper.idleMainLooper();
        assertEquals(1, told.size());
        assertEquals(true, told.get(0).startsWith("error "));
    }
}
