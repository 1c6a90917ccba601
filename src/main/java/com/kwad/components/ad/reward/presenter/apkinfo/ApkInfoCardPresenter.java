/*
 * Runs the app-info card shown during a rewarded ad and grants the reward once the ad's app is
 * installed and the user has stayed away long enough. When the template enables the card, onBind
 * creates the task controller shared with the reward presenter. It registers for foreground and
 * background changes, reward verification and package installs, and builds a native card with a
 * web card, plus an optional side-area pair. Clicks from either card go to the reward presenter's
 * handleClick. On return to the foreground, if the view task is complete and the wait since the
 * recorded background time has passed, the timed task completes and verification is broadcast;
 * onUnbind undoes the registrations.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.decoder.text.ByteStringDecoder;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCard;
import com.kwad.components.ad.reward.apkinfo.CardH5Listener;
import com.kwad.components.ad.reward.apkinfo.CardH5Presenter;
import com.kwad.components.ad.reward.apkinfo.WebViewPresenter;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.TaskControllerFactory;
import com.kwad.components.ad.reward.task.group2.RewardTaskController;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.app.AppStatusManager;
import com.kwad.sdk.app.PackageChangeListener;
import com.kwad.sdk.core.appstatus.AppStatusUtil;
import com.kwad.sdk.core.appstatus.BackgroundAdapter;
import com.kwad.sdk.core.appstatus.BackgroundListener;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.bridge.listener.WebViewEventListener;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.utils.EnvironmentUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewClickHelper;
import com.kwad.sdk.widget.ViewClickListener;

import strings.runtime.decode.codec.StringDecoder;

public final class ApkInfoCardPresenter extends BasePresenter implements ApkInfoCard.ClickListener, PackageChangeListener, WebViewEventListener, ViewClickListener {
    private static float scaleRatio = 0.45481050f;
    private AdInfo mAdInfo;
    private ViewGroup cardContainer;

    /**
     * Created in onBind only when the layout has the side info area; stays null otherwise.
     */
    @Nullable
    private WebViewPresenter webViewPresenter;
    private CardH5Presenter cardH5Presenter;
    private ApkInfoCard apkInfoCard;
    private RewardTaskController taskController;
    /**
     * Card bound into the optional side area; every use checks it for null because layouts without
     * that area never create it.
     */
    @Nullable
    private ApkInfoCard areaApkInfoCard;
    @Nullable
    private ViewGroup apkInfoArea;
    /**
     * Seconds the user must stay away after install before the reward is granted. Defaults to 15
     * and is replaced from config in onBind; it is compared in milliseconds, so 15 gives a
     * threshold of 15000.
     */
    private int verifyWaitSeconds = 15;
    /**
     * Negative means no start time has been recorded, and isRewardTimeReached then returns false.
     * It is stamped when the app goes to the background with the view task complete, or when the
     * install is seen while in the background.
     */
    private long backgroundTimeMillis = -1;
    /**
     * Set only after the success toast has shown; from then on neither toast is shown again.
     */
    private boolean rewardToastShown = false;
    /**
     * Pauses the main card only when the template asks for it, but always pauses the side card
     * when one exists.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (ApkInfoCardPresenter.this.apkInfoCard != null && RewardPresenter.shouldPauseCardOnVerify(ApkInfoCardPresenter.this.rewardPresenter.mAdTemplate)) {
                ApkInfoCardPresenter.this.apkInfoCard.pausePresenter();
            }
            if (ApkInfoCardPresenter.this.areaApkInfoCard != null) {
                ApkInfoCardPresenter.this.areaApkInfoCard.pausePresenter();
            }
        }
    };
    /**
     * Forwards app visibility changes to handleForegroundChange, with true for foreground and
     * false for background.
     */
    private BackgroundListener appStatusListener = new BackgroundAdapter() {
        @Override
        public final void onBackToBackground() {
            super.onBackToBackground();
            ApkInfoCardPresenter.this.handleForegroundChange(false);
        }

        @Override
        public final void onBackToForeground() {
            super.onBackToForeground();
            ApkInfoCardPresenter.this.handleForegroundChange(true);
        }
    };

    /**
     * Re-checks install state first so isViewCompleted reflects an install made while away. With
     * the view task complete, going to the background stamps the time, and coming back grants the
     * reward if the wait has passed and then shows the matching toast. With the task incomplete,
     * coming back shows the toast for the not-reached case.
     */
    private void handleForegroundChange(boolean z) {
        RewardTaskController.checkInstalled(this.taskController, getContext(), this.rewardPresenter.mAdTemplate);
        if (this.taskController.isViewCompleted()) {
            if (z) {
                boolean isRewardTimeReached = isRewardTimeReached();
                if (isRewardTimeReached) {
                    RewardTaskController rewardTaskController = this.taskController;
                    if (rewardTaskController != null) {
                        // The timed task is completed before verification is broadcast and the
                        // reward callback is told.
                        rewardTaskController.completeTimed();
                        RewardVerifyManager.getInstance().notifyRewardVerify();
                        this.rewardPresenter.mRewardCallback.onRewardVerify();
                    }
                }
                // Runs whether or not the wait elapsed, so the user gets feedback on every return.
                showVerifyToast(isRewardTimeReached);
                return;
            }
            this.backgroundTimeMillis = System.currentTimeMillis();
            return;
        }
        if (z) {
            showVerifyToast(false);
        }
    }

    /**
     * Logs the flag and the outcome. Unless success was already shown, it shows one of two toasts.
     * Only the success case sets the flag, so the not-reached toast can appear on each return
     * until success.
     */
    private void showVerifyToast(boolean z) {
        StringBuilder sb = new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 142));
        sb.append(this.rewardToastShown);
        sb.append(StringDecoder.decode(new byte[]{}, 46));
        sb.append(z);
        LogManager.d(ByteStringDecoder.decode(new byte[]{}, 63), sb.toString());
        if (!this.rewardToastShown) {
            ToastUtil.showToast(getContext(), z ? StringDecoder.decode(new byte[]{}, 152) : ByteStringDecoder.decode(new byte[]{}, 142), Toast.LENGTH_SHORT);
            if (z) {
                this.rewardToastShown = true;
            }
        }
    }

    /**
     * Install-button clicks pass 1 and card-body clicks pass 153 as the third argument to
     * handleClick; the other arguments are fixed.
     */
    private void dispatchApkClickEvent(boolean z) {
        int i;
        if (z) {
            i = 1;
        } else {
            i = 153;
        }
        this.rewardPresenter.handleClick(1, getContext(), i, 1);
    }

    /**
     * Example: with verifyWaitSeconds 15 and a stamp 16000 ms old, 16000 > 15000 gives true. At
     * exactly 15000 ms it gives false because the test is strict.
     */
    private boolean isRewardTimeReached() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 29));
        sb.append(this.backgroundTimeMillis);
        LogManager.d(StringDecoder.decode(new byte[]{}, 5), sb.toString());
        if (this.backgroundTimeMillis < 0) {
            return false;
        }
        return System.currentTimeMillis() - this.backgroundTimeMillis > this.verifyWaitSeconds * 1000;
    }

    @Override
    public final void onBind() {
        super.onBind();
        LogManager.d(StringDecoder.decode(new byte[]{}, 132), ByteStringDecoder.decode(new byte[]{}, 86));
        // All setup below, including the task controller, happens only when the template enables
        // the card; otherwise the fields keep their defaults.
        if (RewardPresenter.isApkInfoCardEnabled(this.rewardPresenter.mAdTemplate)) {
            this.mAdInfo = AdTemplateHelper.getAdInfo(this.rewardPresenter.mAdTemplate);
            this.verifyWaitSeconds = RewardConfig.getVerifyWaitSeconds();
            AppStatusUtil.init();
            AppStatusUtil.addListener(this.appStatusListener);
            RewardVerifyManager.getInstance().addListener(this.mRewardVerifyListener);
            // The reward presenter holds this same instance, and onPackageInstalled reaches it
            // through that field.
            RewardTaskController controller = TaskControllerFactory.create();
            this.taskController = controller;
            this.rewardPresenter.taskController = controller;
            // Runs the same install check as each foreground change, here at bind time.
            RewardTaskController.checkInstalled(controller, getContext(), this.rewardPresenter.mAdTemplate);
            AdBaseFrameLayout rootLayout = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
            this.apkInfoArea = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
            ViewGroup viewGroup = this.apkInfoArea;
            if (viewGroup != null) {
                // The side area starts hidden.
                viewGroup.setVisibility(View.GONE);
                this.areaApkInfoCard = new ApkInfoCard(this.apkInfoArea);
                this.areaApkInfoCard.setApkDownloadHelper(this.rewardPresenter.mApkDownloadHelper);
                this.areaApkInfoCard.setListener(this);
                this.areaApkInfoCard.bindData(this.rewardPresenter.mAdTemplate, false);
                ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
                KsAdWebView rightAreaWebView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
                this.webViewPresenter = new WebViewPresenter(rightAreaWebView, this.apkInfoArea, this.rewardPresenter.mApkDownloadHelper, this);
                this.webViewPresenter.bindData(this.rewardPresenter.mAdTemplate, rootLayout);
            }
            // Registers for package events so onPackageInstalled can start the wait.
            AppStatusManager.getInstance().register(this);
            // The main card is built last and needs the root layout for its web card.
            initApkInfoCard(rootLayout);
        }
    }

    @Override
    public final void onUnbind() {
        // Removes the three registrations onBind made and releases the H5 and side cards. It also
        // detaches the shared controller from the reward presenter. cardH5Presenter is nulled so a
        // second release cannot happen through it.
        super.onUnbind();
        LogManager.d(ByteStringDecoder.decode(new byte[]{}, 33), ByteStringDecoder.decode(new byte[]{}, 215));
        AppStatusUtil.init();
        AppStatusUtil.removeListener(this.appStatusListener);
        RewardVerifyManager.getInstance().removeListener(this.mRewardVerifyListener);
        AppStatusManager.getInstance().unregister(this);
        CardH5Presenter cardH5Presenter = this.cardH5Presenter;
        if (cardH5Presenter != null) {
            cardH5Presenter.release();
            this.cardH5Presenter = null;
        }
        ApkInfoCard apkInfoCard = this.areaApkInfoCard;
        if (apkInfoCard != null) {
            apkInfoCard.release();
        }
        this.rewardPresenter.taskController = null;
    }

    /**
     * Uses the same 1 or 153 mapping as dispatchApkClickEvent.
     */
    @Override
    public final void onAction(boolean z, int i) {
        int i2;
        if (z) {
            i2 = 1;
        } else {
            i2 = 153;
        }
        this.rewardPresenter.handleClick(1, getContext(), i2, 1);
    }

    /**
     * When the environment check fails, it returns before inflating, which leaves apkInfoCard and
     * cardH5Presenter null. mRewardVerifyListener and onUnbind check both for null before use.
     */
    private void initApkInfoCard(AdBaseFrameLayout rootLayout) {
        getContext();
        if (!EnvironmentUtils.isSupported()) {
            LogManager.d(ByteStringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 208));
            return;
        }
        ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
        this.cardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        this.cardContainer.setClickable(true);
        // Routes the container's clicks to this presenter as its ViewClickListener.
        new ViewClickHelper(this.cardContainer, this);
        KSFrameLayout kSFrameLayout = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        float dimension = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius);
        float dimension2 = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        // Rounds the card's corners with the step icon radius dimension.
        kSFrameLayout.setRadius(dimension);
        kSFrameLayout.post(new Task() {
            @Override
            public final void doTask() {
                kSFrameLayout.getHeight();
            }
        });
        this.cardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        this.apkInfoCard = new ApkInfoCard(this.cardContainer);
        this.apkInfoCard.setApkDownloadHelper(this.rewardPresenter.mApkDownloadHelper);
        this.apkInfoCard.setListener(this);
        this.apkInfoCard.bindData(this.rewardPresenter.mAdTemplate, false);
        KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        this.cardH5Presenter = new CardH5Presenter(ksAdWebView, this.cardContainer, this.rewardPresenter.mApkDownloadHelper, this);
        // Copies start-text changes from the web card onto the native card and logs the ad's
        // current status.
        this.cardH5Presenter.setListener(new CardH5Listener() {
            @Override
            public final void onStartTextChange(String str, int i) {
                int status = AdTemplateHelper.getAdInfo(ApkInfoCardPresenter.this.rewardPresenter.mAdTemplate).status;
                LogManager.d(ByteStringDecoder.decode(new byte[]{}, 38), ByteStringDecoder.decode(new byte[]{}, 27) + status);
                ApkInfoCardPresenter.this.apkInfoCard.setStartText(str, i);
            }
        });
        this.cardH5Presenter.bindData(this.rewardPresenter.mAdTemplate, rootLayout);
    }

    @Override
    public final void onPackageInstalled(String str) {
        if (TextUtils.equals(AdInfoHelper.getAppPackageName(this.mAdInfo), str) && this.rewardPresenter.taskController != null && RewardPresenter.isApkInfoCardEnabled(this.rewardPresenter.mAdTemplate)) {
            this.rewardPresenter.taskController.onInstalled();
            AppStatusUtil.init();
            if (!AppStatusUtil.isAppOnForeground()) {
                this.backgroundTimeMillis = System.currentTimeMillis();
            }
        }
    }

    /**
     * Removal is ignored, so state from an earlier install stays.
     */
    @Override
    public final void onPackageRemoved(String str) {
    }

    @Override
    public final void onWebViewEvent(@Nullable WebCardTemplateData webCardTemplateData) {
    }

    @Override
    public final void onInstallClick(View view) {
        dispatchApkClickEvent(true);
    }

    @Override
    public final void onCardClick(View view) {
        if (AdInfoHelper.isCardClickEnabled(this.rewardPresenter.mAdTemplate)) {
            dispatchApkClickEvent(false);
        }
    }
}
