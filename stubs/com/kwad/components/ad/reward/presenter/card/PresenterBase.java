// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.card.PresenterBase (SDK not served): a
// reward page presenter that renders a Tachikoma card into its container and shows it over the page's end view;
// with no template engine nothing renders. The card presenters name its hooks in several forms (TopFloorPresenter,
// FullScreenCardPresenter; RewardTkPresenter, RewardJsCardPresenter); the stand-in declares each form they override.
package com.kwad.components.ad.reward.presenter.card;

import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.interaction.RewardInfo;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.SizeInfo;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.JsHandlerBinder;

public class PresenterBase extends BasePresenter {
    public View endPageView;
    // The card's script handle, handed over by setJsHandler.
    public JsCommand tkHandler;
    // The reward page under the name RewardTkPresenter and RewardJsCardPresenter use: callerContext, taken on bind.
    public RewardPresenter mPresenter;

    @Override
    public void onBind() {
        mPresenter = callerContext;
        super.onBind();
    }

    public void onRenderFailed(TKRenderFailReason failReason) {
    }

    public FrameLayout getTKContainer() {
        return null;
    }

    public String getTKReaderScene() {
        return null;
    }

    public String getTkTemplateId() {
        return null;
    }

    public int getViewId() {
        return 0;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onAppear() {
    }

    public void onDisappear() {
    }

    public void onAdTemplate(AdTemplate adTemplate) {
    }

    public void adjustLayoutParams(SizeInfo.Size size) {
    }

    public void onBindComponents(ComponentRegistry componentRegistry, JsHandlerBinder jsHandlerBinder) {
    }

    public void setJsHandler(JsCommand jsCommand) {
        tkHandler = jsCommand;
    }

    // The forms RewardTkPresenter and RewardJsCardPresenter override.
    public void bindJsHandlers(JsHandlerRegistry jsRegistry, JsBridgeContext jsContext) {
    }

    public void handleRewardInfo(RewardInfo rewardInfo) {
    }

    public void onVideoSkip(DataInfo dataInfo) {
    }

    public void onWebClosed(WebCloseStatus webCloseStatus) {
    }

    public void onCardHidden() {
    }

    public boolean isCardEnabled() {
        return false;
    }
}
