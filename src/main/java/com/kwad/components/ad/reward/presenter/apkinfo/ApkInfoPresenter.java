/*
 * Binds the app-info cards of the reward video page and turns clicks on them into click reports
 * through rewardPresenter.handleClick. There are two cards. One sits in an optional activity area.
 * The other is inflated from a view stub. Each has a native view and a web view bound to the same
 * ad template. Binding happens only when the template enables the card. In that case a task
 * manager is created and stored on rewardPresenter, and a reward-verify listener is registered
 * that pauses the native cards once the reward is verified. Unbinding releases the web card and
 * the area card, removes the listener and clears the shared task manager.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCard;
import com.kwad.components.ad.reward.apkinfo.CardH5Presenter;
import com.kwad.components.ad.reward.apkinfo.WebViewPresenter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.TaskControllerFactory;
import com.kwad.components.ad.reward.task.group.RewardTaskManager;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdStyleHelper;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.bridge.listener.WebViewEventListener;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.utils.EnvironmentUtils;
import com.kwad.sdk.view.util.ViewUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewClickHelper;
import com.kwad.sdk.widget.ViewClickListener;
import com.text.codec.TextDecoder;

import strings.codec.runtime.text.decoder.StringDecoder;

/**
 * 激励视频 app信息卡片
 * 两种样式
 * 1、原生卡片
 * 2、H5卡片
 */
public final class ApkInfoPresenter extends BasePresenter
        implements ApkInfoCard.ClickListener, WebViewEventListener, ViewClickListener {

    /**
     * Created in onBind and also stored on rewardPresenter.rewardVerifyHolder, so code holding
     * rewardPresenter sees the same instance until onUnbind sets that reference to null.
     */
    private RewardTaskManager rewardVerifyHolder;

    /**
     * ApkInfo 卡片容器View
     */
    private ViewGroup cardNativeContainer;
    /**
     * apk信息Native卡片
     */
    private ApkInfoCard cardNativePresenter;
    /**
     * Stays null when the card is disabled or the environment check in inflateApkInfoCard fails;
     * onUnbind releases it and sets it to null.
     */
    private CardH5Presenter cardH5Presenter;
    /**
     * Set only when the activity-area view exists in the layout.
     */
    @Nullable
    private WebViewPresenter h5CardPresenter;

    /**
     * 下载信息区域(活动区)
     */
    @Nullable
    private ViewGroup apkInfoAreaView;
    /**
     * 活动区
     */
    @Nullable
    private ApkInfoCard areaNativePresenter;

    /**
     * Registered on the RewardVerifyManager singleton in onBind. Each native card may be absent:
     * the area card needs the area view, and the stub card needs the environment check to pass.
     * That is why both are null-checked.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (cardNativePresenter != null) {
                cardNativePresenter.pausePresenter();
            }
            if (areaNativePresenter != null) {
                areaNativePresenter.pausePresenter();
            }
        }
    };

    /**
     * Only the two native container ids report, always with source 2. For example, an install
     * click on the stub card container gives reportAction(true, 2), which sends action 1. Clicks
     * on any other view are dropped.
     */
    private void handleApkInfoClick(View view, boolean isCardClicked) {
        int viewId = view.getId();
        if (viewId == R.id.ksad_reward_apk_info_card_native_container
                || viewId == R.id.ksad_activity_apk_info_area_native) {
            reportAction(isCardClicked, 2);
        }
    }

    /**
     * 事件上报
     */
    private void reportAction(boolean isCardClicked, int source) {
        // The flag selects the action code: true gives 1, false gives 153. onCardClick always
        // passes false, so card clicks report 153.
        int action;
        if (isCardClicked) {
            action = 1;
        } else {
            action = 153;
        }
        rewardPresenter.handleClick(1, getContext(), action, source);
    }

    @Override
    public final void onBind() {
        super.onBind();
        LogManager.debug(TextDecoder.decode(new byte[]{}, 42),
                TextDecoder.decode(new byte[]{}, 204));
        // Returning here leaves every card field null and registers nothing.
        boolean nativeCardEnable = RewardPresenter.isApkInfoCardEnabled(rewardPresenter.mAdTemplate);
        if (!nativeCardEnable) {
            return;
        }
        rewardVerifyHolder = TaskControllerFactory.createTaskManager();
        rewardPresenter.rewardVerifyHolder = rewardVerifyHolder;
        // onRewardVerify can fire any time after this, so it must tolerate cards that are not yet
        // built.
        RewardVerifyManager.getInstance().addListener(mRewardVerifyListener);
        AdBaseFrameLayout rootContainer = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        // bind 区域下载信息样式卡片
        apkInfoAreaView = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        // The area view is optional. It starts GONE and is made clickable, with its clicks routed
        // to this presenter.
        if (apkInfoAreaView != null) {
            apkInfoAreaView.setClickable(true);
            apkInfoAreaView.setVisibility(View.GONE);
            new ViewClickHelper(apkInfoAreaView, this);
            areaNativePresenter = new ApkInfoCard(apkInfoAreaView);
            areaNativePresenter.setListener(this);
            areaNativePresenter.bindData(rewardPresenter.mAdTemplate, false);

            KSFrameLayout h5ContainerLayout = (KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container);
            h5ContainerLayout.setWidthBasedRatio(false);
            KsAdWebView adWebView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
            // The area web card is given the area view and this presenter as its event listener.
            // It is bound to the same template and root container as the native area card.
            h5CardPresenter = new WebViewPresenter(adWebView, apkInfoAreaView, null, this);
            h5CardPresenter.bindData(rewardPresenter.mAdTemplate, rootContainer);
        }

        // bind apk信息样式卡片
        inflateApkInfoCard(rootContainer);
    }

    @Override
    public final void onAction(boolean apkDownload, int taskType) {
        // Card callbacks report with source 1, where container clicks use source 2.
        reportAction(apkDownload, 1);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        LogManager.debug(TextDecoder.decode(new byte[]{}, 232),
                StringDecoder.decode(new byte[]{}, 221));
        if (cardH5Presenter != null) {
            cardH5Presenter.release();
            cardH5Presenter = null;
        }
        if (areaNativePresenter != null) {
            areaNativePresenter.release();
        }
        RewardVerifyManager.getInstance().removeListener(mRewardVerifyListener);
        // Clears the shared reference so rewardPresenter no longer holds this presenter's task
        // manager.
        rewardPresenter.rewardVerifyHolder = null;
    }

    /**
     * inflate apk信息卡片
     */
    private void inflateApkInfoCard(AdBaseFrameLayout rootContainer) {
        Context context = getContext();
        // When this check fails, the stub is never inflated and cardNativePresenter and
        // cardH5Presenter stay null.
        if (!EnvironmentUtils.isSupported()) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 233),
                    StringDecoder.decode(new byte[]{}, 86));
            return;
        }
        ViewStub viewStub = (ViewStub) findViewById(R.id.ksad_reward_apk_info_stub);
        // The stub must be inflated first. Until then the card root, container and web view below
        // are not in the hierarchy, and the lookups that follow would return null.
        viewStub.inflate();
        KSFrameLayout frameLayout = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        frameLayout.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        // The card height depends on the app tags: 155 dp when the template has at least one tag,
        // 136 dp when it has none. Both branches set the ratio to 0 before applying the fixed
        // height.
        boolean noInfoItems = AdStyleHelper.getAppTags(rewardPresenter.mAdTemplate).size() == 0;
        if (!noInfoItems) {
            frameLayout.setRatio(0);
            ViewUtils.setHeight(frameLayout, ViewUtils.dip2px(getContext(), 155));
        } else {
            frameLayout.setRatio(0);
            ViewUtils.setHeight(frameLayout, ViewUtils.dip2px(getContext(), 136));
        }
        // bind apk信息Native卡片
        cardNativeContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        cardNativeContainer.setClickable(true);
        new ViewClickHelper(cardNativeContainer, this);
        cardNativePresenter = new ApkInfoCard(cardNativeContainer);
        cardNativePresenter.setListener(this);

        cardNativePresenter.bindData(rewardPresenter.mAdTemplate, true);
        // bind apk信息H5卡片
        KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        // The web card wraps the same container as the native card and is bound to the same
        // template.
        cardH5Presenter = new CardH5Presenter(webView, cardNativeContainer, null, this);
        cardH5Presenter.bindData(rewardPresenter.mAdTemplate, rootContainer);
    }

    @Override
    public final void onCardClick(View view) {
        // Card clicks report only when the template enables card clicks, while install clicks
        // always report.
        if (AdInfoHelper.isCardClickEnabled(rewardPresenter.mAdTemplate)) {
            handleApkInfoClick(view, false);
        }
    }

    @Override
    public final void onInstallClick(View view) {
        handleApkInfoClick(view, true);
    }

    @Override
    public final void onWebViewEvent(@Nullable WebCardTemplateData data) {

    }
}
