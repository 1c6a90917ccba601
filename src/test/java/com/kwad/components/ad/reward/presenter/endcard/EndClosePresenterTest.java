/*
 * Runs an EndClosePresenter over a root holding only a hidden close button, with a RewardPresenter
 * page that logs finishPage and setRewardEnabled calls. The callback is set on the page before the
 * presenter's onCreate and onBind. Each test then changes page fields (mPlayEndSkipped, the
 * playable source) and calls onPrepareDisplay or clicks the button to see the effect.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.dkj.wfmrmfl.R;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.playable.PlayableSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The end card's close button: shown at once when no delay is set (not after a skipped play
// end); a click closes a running playable, else ends the reward page without a reward.
@RunWith(RobolectricTestRunner.class)
public class EndClosePresenterTest {
    /**
     * The overridden finishPage and the callback's setRewardEnabled both log here, so the list
     * also records their order.
     */
    private final List<String> calls = new ArrayList<>();
    private final RewardPresenter page = new RewardPresenter() {
        @Override
        public void finishPage() {
            calls.add("finish");
        }
    };
    private final EndClosePresenter presenter = new EndClosePresenter();
    private View closeButton;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        closeButton = new View(activity);
        closeButton.setId(R.id.ksad_end_close_btn);
        // The button starts GONE, so a VISIBLE result can only come from the presenter.
        closeButton.setVisibility(View.GONE);
        root.addView(closeButton);
        page.mVideoCallback = new RewardPresenter.RewardCallback() {
            @Override
            public void setRewardEnabled(boolean enabled) {
                calls.add("reward " + enabled);
            }
        };
        presenter.mRootView = root;
        presenter.callerContext = page;
        presenter.onCreate();
        presenter.onBind();
    }

    @Test
    public void buttonShowsAtOnceUnlessThePlayEndWasSkipped() {
        // With mPlayEndSkipped true the button stays hidden. With it false, the same call shows
        // the button at once.
        page.mPlayEndSkipped = true;
        presenter.onPrepareDisplay();
        assertEquals(View.GONE, closeButton.getVisibility());

        page.mPlayEndSkipped = false;
        presenter.onPrepareDisplay();
        assertEquals(View.VISIBLE, closeButton.getVisibility());
    }

    @Test
    public void clickClosesARunningPlayableElseEndsThePageWithoutReward() {
        // While a playable source is set, a click does not finish the page.
        page.setPlayableSource(PlayableSource.PENDANT_AUTO);
        closeButton.performClick();
        assertFalse(calls.contains("finish"));

        // With the source cleared, a click turns the reward off and then finishes the page. The
        // exact list also shows that the earlier click added no entry at all.
        page.setPlayableSource(null);
        closeButton.performClick();
        assertEquals(List.of("reward false", "finish"), calls);
    }
}
