/*
 * Drives a reward-ad app info card. It looks up the card's views once from the root view and fills
 * them from an ad template through the nested CardInfo snapshot. It also relabels the start button
 * as download events arrive through the listener callbacks, which setApkDownloadHelper registers
 * it for. After binding, a runnable posted on the install container starts the animator after 1600
 * ms unless one of the three install views was clicked first. release unregisters the listener,
 * releases the animator and cancels that pending runnable.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.encoded.strings.StringCodec;
import com.kwad.components.ad.apkinstall.RewardApkInfoAnimator;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.download.listener.DownloadListenerAdapter;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdStyleHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewClickHelper;
import com.kwad.sdk.widget.ViewClickListener;

import java.util.List;

import encoded.text.runtime.codec.decoder.StringDecoder;

public final class ApkInfoCard extends DownloadListenerAdapter implements ViewClickListener {
    private Button actionButton;
    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;
    private Button startButton;
    private View installContainer;
    private TextView nameView;
    private ImageView iconView;
    private TextView descView;
    private TextView descView2;
    private KSRatingBar ratingBar;
    private KsAppTagsView tagsView;
    /**
     * Created on the first bindData and reused on later binds; release sets it to null, so the
     * next bindData builds a fresh one.
     */
    private Runnable hideRunnable;
    private ClickListener listener;
    private RewardApkInfoAnimator presenter;
    private View rootView;
    /**
     * Set only by handleInstallClick and read by the delayed runnable. It is never reset to false,
     * so after one click every later delayed run skips the animation.
     */
    private volatile boolean clicked = false;

    /**
     * initView must run first, because every download callback and bindData write to the view
     * fields it looks up.
     */
    public ApkInfoCard(View view) {
        this.rootView = view;
        initView();
        this.presenter = new RewardApkInfoAnimator(view);
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onProgressUpdate(int i) {
        // A value of 0 is ignored and the previous label stays. Any other value first cancels the
        // animator, then shows the formatted text.
        if (i != 0) {
            this.presenter.setCanceled();
            this.startButton.setText(AdInfoHelper.getFormattedIndexText(i));
        }
    }

    @Override
    public final void onDownloadFinished() {
        // With no template bound yet, the button is cleared to an empty string.
        this.startButton.setText(this.mAdTemplate == null ? "" : AdInfoHelper.getInstallAppLabel(this.mAdTemplate));
    }

    @Override
    public final void onInstalled() {
        // Fallback label used when no template is bound; once bindData has stored one, the ad's
        // open-app label replaces it.
        String text = StringDecoder.decode(new byte[0], 161);
        if (this.mAdTemplate != null) {
            text = AdInfoHelper.getOpenAppLabel(AdTemplateHelper.getAdInfo(this.mAdTemplate));
        }
        this.startButton.setText(text);
    }

    @Override
    public final void onIdle() {
        // Same fallback pattern as onInstalled, but the label is the ad's action description.
        String text = StringCodec.decode(new byte[0], 213);
        if (this.mAdTemplate != null) {
            text = AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(this.mAdTemplate));
        }
        this.startButton.setText(text);
    }

    @Override
    public final void onDownloadFailed() {
        // Shows the same action description as onIdle, so after a failure the button offers the
        // original action again.
        String text = StringDecoder.decode(new byte[0], 2);
        if (this.mAdTemplate != null) {
            text = AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(this.mAdTemplate));
        }
        this.startButton.setText(text);
    }

    @Override
    public final void onPaused(int i) {
        // Passes the value to the adapter first. Then, as in onProgressUpdate, a value of 0 leaves
        // the label unchanged.
        super.onPaused(i);
        if (i != 0) {
            this.presenter.setCanceled();
            this.startButton.setText(AdInfoHelper.getIndexLabel(i));
        }
    }

    /**
     * Only registers the card. A previously set helper is not unregistered here, and release
     * removes the card only from the helper stored last.
     */
    public final void setApkDownloadHelper(ApkDownloadHelper helper) {
        this.mApkDownloadHelper = helper;
        if (helper != null) {
            helper.addListener(this);
        }
    }

    public final void setStartText(String str, int i) {
        // All three conditions must hold. A 0 value, null text or missing button leaves the
        // current label as it is.
        if (this.startButton != null && str != null && i != 0) {
            this.startButton.setText(str);
        }
    }

    public final void setListener(ClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * A null template is still stored before the method returns, so download callbacks then take
     * their fallback labels. In that case no view is filled and no runnable is posted.
     */
    public final void bindData(AdTemplate adTemplate, boolean showAltDesc) {
        this.mAdTemplate = adTemplate;
        final CardInfo fromTemplate = CardInfo.fromTemplate(adTemplate);
        if (fromTemplate == null) {
            return;
        }
        KSImageLoader.loadAppIcon(this.iconView, CardInfo.getIconUrl(fromTemplate), adTemplate, 12);
        this.nameView.setText(CardInfo.getAppName(fromTemplate));
        this.descView.setText(CardInfo.getDesc(fromTemplate));
        this.ratingBar.setStar(CardInfo.getScore(fromTemplate));
        // Uses the same task-mode test as CardInfo.fromTemplate, so the start label, the rating
        // bar and the action button's format agree. In task mode the rating is shown and the label
        // is the ad's action description; otherwise the rating is hidden.
        if (AdTemplateHelper.matchesTaskMode(adTemplate, RewardConfig2.getTaskMode(AdTemplateHelper.getAdInfo(adTemplate)))) {
            this.startButton.setText(AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(adTemplate)));
            this.ratingBar.setVisibility(View.VISIBLE);
        } else {
            this.startButton.setText(StringCodec.decode(new byte[0], 162));
            this.ratingBar.setVisibility(View.GONE);
        }
        // Formats the string chosen in fromTemplate with the duration count chosen there as its
        // only argument.
        this.actionButton.setText(fromTemplate.getButtonText());
        this.actionButton.setClickable(true);
        this.startButton.setClickable(true);
        this.installContainer.setClickable(true);
        // Passing this makes the card the ViewClickListener for each of the three install views.
        // New helpers are created on every bindData call.
        new ViewClickHelper(this.actionButton, this);
        new ViewClickHelper(this.startButton, this);
        new ViewClickHelper(this.installContainer, this);
        List<String> tags = CardInfo.getTags(fromTemplate);
        // With the flag set and no tags, the description moves to the second text view. descView2
        // is looked up only here, so it stays null otherwise.
        if (showAltDesc && tags.size() == 0) {
            this.descView.setVisibility(View.GONE);
            this.descView2 = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            this.descView2.setVisibility(View.VISIBLE);
            this.descView2.setText(CardInfo.getDesc(fromTemplate));
        }
        // An empty list hides the tags view, but the list is still handed to it below.
        if (tags.size() == 0) {
            this.tagsView.setVisibility(View.GONE);
        }
        this.tagsView.setAppTags(tags);
        if (this.hideRunnable == null) {
            // Starts the animation unless the install area was clicked in the meantime.
            this.hideRunnable = new Runnable() {
                @Override
                public final void run() {
                    // The container height is read only for the debug log line.
                    int height = ApkInfoCard.getInstallContainer(ApkInfoCard.this).getHeight();
                    LogManager.debug(StringDecoder.decode(new byte[0], 225), hashCode() + StringCodec.decode(new byte[0], 81) + height);
                    if (!ApkInfoCard.isClicked(ApkInfoCard.this)) {
                        ApkInfoCard.getPresenter(ApkInfoCard.this).startAnimation();
                    }
                }
            };
        }
        // Each bindData posts again without removing an earlier post of the same runnable that is
        // still pending.
        this.installContainer.postDelayed(this.hideRunnable, 1600);
    }

    /**
     * Each step is null-guarded, so release also works before bindData or setApkDownloadHelper.
     * Clearing hideRunnable lets a later bindData create a new one.
     */
    public final void release() {
        if (this.mApkDownloadHelper != null) {
            this.mApkDownloadHelper.removeListener(this);
        }
        if (this.presenter != null) {
            this.presenter.release();
        }
        if (!(this.installContainer == null || this.hideRunnable == null)) {
            this.installContainer.removeCallbacks(this.hideRunnable);
            this.hideRunnable = null;
        }
    }

    public final void pausePresenter() {
        this.presenter.setCanceled();
    }

    @Override
    public final void onCardClick(View view) {
        // Card-area clicks count only when the template allows card clicks, while install clicks
        // always go through. Both reach handleInstallClick with a flag that tells the listener
        // which path fired.
        if (AdInfoHelper.isCardClickEnabled(this.mAdTemplate)) {
            handleInstallClick(view, false);
        }
    }

    @Override
    public final void onInstallClick(View view) {
        handleInstallClick(view, true);
    }

    private void handleInstallClick(View view, boolean installClick) {
        int id = view.getId();
        // Only the three install views count. Clicks on any other view id are ignored and do not
        // block the delayed animation.
        if (id == R.id.ksad_reward_apk_info_install_container || id == R.id.ksad_reward_apk_info_install_action
                || id == R.id.ksad_reward_apk_info_install_start) {
            LogManager.debug(StringCodec.decode(new byte[0], 88), StringCodec.decode(new byte[0], 23));
            this.clicked = true;
            if (this.listener != null) {
                // The second argument is always 1 on this path.
                this.listener.onAction(installClick, 1);
            }
        }
    }

    private void initView() {
        this.actionButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.startButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        this.nameView = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_name);
        this.descView = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        this.ratingBar = (KSRatingBar) this.rootView.findViewById(R.id.ksad_reward_apk_info_score);
        this.tagsView = (KsAppTagsView) this.rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    /**
     * installClick is true when the click came through onInstallClick and false when it came
     * through onCardClick.
     */
    public interface ClickListener {
        void onAction(boolean installClick, int type);
    }

    /**
     * Built by fromTemplate at bind time; the static getters take the instance as an argument.
     */
    public static final class CardInfo {
        private String appName;
        private String iconUrl;
        private String desc;
        private List<String> tags;
        private float score;
        private String buttonFormat;
        /**
         * fromTemplate overwrites this on both of its branches, so the 15 only remains on an
         * instance built some other way.
         */
        private int buttonCount = 15;

        public static CardInfo fromTemplate(AdTemplate adTemplate) {
            if (adTemplate == null) {
                return null;
            }
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            CardInfo cardInfo = new CardInfo();
            // Product ads take the product name and the advertiser portrait; other ads take the
            // app name and the app icon or portrait URL.
            if (AdTemplateHelper.isProductAd(adTemplate)) {
                cardInfo.appName = AdInfoHelper.getProductName(adInfo);
            } else {
                cardInfo.appName = AdInfoHelper.getAppName(adInfo);
            }
            cardInfo.score = AdInfoHelper.getAppScoreStars(adInfo);
            cardInfo.desc = AdInfoHelper.getAdDescription(adInfo);
            if (AdTemplateHelper.isProductAd(adTemplate)) {
                cardInfo.iconUrl = AdInfoHelper.getAdvertiserPortraitUrl(adInfo);
            } else {
                cardInfo.iconUrl = AdInfoHelper.getAppIconOrPortraitUrl(adInfo);
            }
            // Chooses the count and the format string together. Task mode uses the reward config's
            // task duration; otherwise the SDK reward duration is used.
            if (AdTemplateHelper.matchesTaskMode(adTemplate, RewardConfig2.getTaskMode(AdTemplateHelper.getAdInfo(adTemplate)))) {
                cardInfo.buttonCount = RewardConfig2.getTaskDuration();
                cardInfo.buttonFormat = StringCodec.decode(new byte[0], 5);
            } else {
                cardInfo.buttonCount = SdkConfigHelper.getRewardDuration();
                cardInfo.buttonFormat = StringCodec.decode(new byte[0], 102);
            }
            cardInfo.tags = AdStyleHelper.getAppTags(adTemplate);
            return cardInfo;
        }

        public static String getIconUrl(CardInfo cardInfo) {
            return cardInfo.iconUrl;
        }

        public static String getAppName(CardInfo cardInfo) {
            return cardInfo.appName;
        }

        public static String getDesc(CardInfo cardInfo) {
            return cardInfo.desc;
        }

        public static float getScore(CardInfo cardInfo) {
            return cardInfo.score;
        }

        public static List getTags(CardInfo cardInfo) {
            return cardInfo.tags;
        }

        public final String getButtonText() {
            // The count is the only format argument, so the chosen format holds a single integer
            // placeholder.
            return String.format(this.buttonFormat, new Object[]{Integer.valueOf(this.buttonCount)});
        }
    }

    public static View getInstallContainer(ApkInfoCard apkInfoCard) {
        return apkInfoCard.installContainer;
    }

    public static boolean isClicked(ApkInfoCard apkInfoCard) {
        return apkInfoCard.clicked;
    }

    public static RewardApkInfoAnimator getPresenter(ApkInfoCard apkInfoCard) {
        return apkInfoCard.presenter;
    }
}
