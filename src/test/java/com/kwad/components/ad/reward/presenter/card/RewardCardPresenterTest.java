/*
 * Exercises RewardTkPresenter, RewardJsCardPresenter and RewardTkAltPresenter on a root holding
 * one ksad_js_reward_card frame. The page is a RewardPresenter whose callback counts
 * notifyCardUnavailable calls. The card frame's visibility and the presenter's tkCardEnabled flag
 * are the state under test. The helper calls onCreate before the page is attached, and each test
 * then drives bind, events and unbind itself.
 */
package com.kwad.components.ad.reward.presenter.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dkj.wfmrmfl.R;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.SizeInfo;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The reward page's Tachikoma card presenters: the card's visibility as the page and its render go, back presses,
// web-card results the page can't use, and the card's size in dp.
@RunWith(RobolectricTestRunner.class)
public class RewardCardPresenterTest {
    /**
     * The card view of the most recent presenter built; each create call replaces it.
     */
    private FrameLayout card;
    /**
     * Counts notifyCardUnavailable calls from the page's callback; it starts at 0 in each test
     * instance.
     */
    private int unavailable;

    /**
     * onCreate runs with only mRootView set and callerContext still unset, so it works from the
     * root alone. Afterwards the page gets an empty AdResultData and a callback that counts
     * unavailability.
     */
    private <P extends PresenterBase> P create(P presenter) {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        card = new FrameLayout(context);
        card.setId(R.id.ksad_js_reward_card);
        root.addView(card);
        presenter.mRootView = root;
        presenter.onCreate();
        presenter.callerContext = new RewardPresenter();
        presenter.callerContext.mAdResultData = new AdResultData();
        presenter.callerContext.mVideoCallback = new RewardPresenter.RewardCallback() {
            @Override
            public void notifyCardUnavailable() {
                unavailable++;
            }
        };
        return presenter;
    }

    @Test
    public void aCardThatFailedToRenderStaysHiddenAndDisabled() {
        RewardTkPresenter presenter = create(new RewardTkPresenter());
        // Binding shows the card and enables it. A playable event hides the card, and onShow
        // brings it back.
        presenter.onBind();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(presenter.mPresenter.tkCardEnabled);
        presenter.onPlayableEvent(null, null);
        assertEquals(View.GONE, card.getVisibility());
        presenter.onShow();
        assertEquals(View.VISIBLE, card.getVisibility());

        // A render failure hides the card and clears tkCardEnabled for good: neither onShow nor a
        // new onBind shows the card or enables it again.
        presenter.onRenderFailed(new TKRenderFailReason());
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(presenter.mPresenter.tkCardEnabled);
        presenter.onShow();
        presenter.onBind();
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(presenter.mPresenter.tkCardEnabled);
        presenter.onUnbind();
    }

    @Test
    public void backPressGoesToTheCardsScriptElseIsLeftToThePage() {
        RewardJsCardPresenter presenter = create(new RewardJsCardPresenter());
        // With no script handler set, the press is NOT_HANDLED. Once a JsCommand is set, its
        // answer (HANDLED here) is returned as is. The alt presenter, which has no handler, also
        // leaves the press to the page.
        assertEquals(BackPressHandleResult.NOT_HANDLED, presenter.handleBackPress());
        presenter.setJsHandler(new JsCommand() {
            @Override
            public BackPressHandleResult handleBackPress() {
                return BackPressHandleResult.HANDLED;
            }
        });
        assertEquals(BackPressHandleResult.HANDLED, presenter.handleBackPress());
        assertEquals(BackPressHandleResult.NOT_HANDLED, create(new RewardTkAltPresenter()).handleBackPress());
    }

    @Test
    public void webCardResultsThePageCannotShowMarkTheCardUnavailable() {
        RewardTkPresenter presenter = create(new RewardTkPresenter());
        presenter.onBind();
        // A null result and a result holding a template each count once as unavailable.
        presenter.onWebCardResult(null);
        assertEquals(1, unavailable);

        WebCardTemplateData loaded = new WebCardTemplateData();
        loaded.adTemplate = new AdTemplate();
        presenter.onWebCardResult(loaded);
        assertEquals(2, unavailable);

        // The same result marked isPreload leaves the count at 2, so a preloaded result is not
        // reported.
        loaded.isPreload = true;
        presenter.onWebCardResult(loaded);
        assertEquals(2, unavailable);
    }

    /**
     * The qualifiers give a 400 x 700 dp screen at xhdpi, which is 800 x 1400 px. The size is
     * filled with 400 and 700, so it is given in dp, not px.
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void cardSizeIsTheScreenInDp() {
        RewardJsCardPresenter presenter = create(new RewardJsCardPresenter());
        SizeInfo.Size size = new SizeInfo.Size();
        presenter.adjustLayoutParams(size);
        assertEquals(400, size.width);
        assertEquals(700, size.height);
    }
}
