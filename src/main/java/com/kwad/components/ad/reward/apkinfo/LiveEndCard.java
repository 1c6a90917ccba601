/*
 * Builds the end-of-live card shown inside the reward ad. bindView inflates either the portrait or
 * the landscape layout, depending on the current orientation. initView then looks up the matching
 * views and keeps them in fields. onBind, bindLiveEndInfo and updateBottomTitle all write into
 * those fields, so bindView must run before any of them. Clicks on the two bottom buttons go back
 * to the shared RewardPresenter as ad clicks.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shield.strings.StringDecryptor;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import shield.runtime.strings.decoder.StringDecoder;

/**
 * Acts as the click listener for its own bottom buttons, so onClick decides which button was
 * pressed by comparing the view against the stored fields.
 */
public final class LiveEndCard extends BaseCardPresenter implements View.OnClickListener{

    /**
     * Supplies the context used for the orientation check, the countdown flag, the ad template and
     * the click handling.
     */
    private RewardPresenter rewardPresenter;
    //  个人信息
    private ImageView authorIconView;
    private TextView authorNameView;

    /**
     * Filled by bindLiveEndInfo with the statistics of the finished live session.
     */
    private TextView watchCountView;
    private TextView likeCountView;
    private TextView watchTimeView;

    // 底部
    private TextView bottomTitleView;
    /**
     * The two buttons below register this card as their listener in initView, and each maps to its
     * own click argument in onClick.
     */
    private TextView actionBtnView;
    private TextView desBtnView;

    /**
     * Only stores the presenter; no views exist until bindView runs.
     */
    public LiveEndCard(RewardPresenter presenter) {
        rewardPresenter = presenter;
    }


    /**
     * Returns without touching any field when rootView is null, which leaves every view field
     * null. The ID set is chosen by the same orientation test as bindView, so the IDs match the
     * layout that was inflated.
     */
    private void initView() {
        if(rootView == null) {
            return;
        }
        if (rewardPresenter.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 个人信息
            authorIconView = rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorNameView = rootView.findViewById(R.id.ksad_author_name_txt_landscape);

            watchCountView = rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountView = rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTimeView = rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);

            bottomTitleView = rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionBtnView = rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            desBtnView = rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);

        } else {
            // 个人信息
            authorIconView = rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorNameView = rootView.findViewById(R.id.ksad_author_name_txt);

            watchCountView = rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountView = rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchTimeView = rootView.findViewById(R.id.ksad_live_end_detail_watch_time);

            bottomTitleView = rootView.findViewById(R.id.ksad_live_end_bottom_title);
            actionBtnView = rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            desBtnView = rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }

        actionBtnView.setOnClickListener(this);
        desBtnView.setOnClickListener(this);

    }

    /**
     * Passes the bundled default avatar to the image loader together with the icon or portrait URL
     * from the ad info. The author name comes from the same AdInfo.
     */
    private void bindAuthor(AdTemplate adTemplate) {

        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        Drawable drawable = authorIconView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIconView, AdInfoHelper.getAppIconOrPortraitUrl(adInfo), drawable);
        authorNameView.setText(AdInfoHelper.getAdDisplayName(adInfo));


    }

    /**
     * Splits milliseconds into hours, minutes and seconds, and uses the three-field format only
     * when hours is positive. For example, 3,725,000 ms gives 1 h, 2 min and 5 s, so the first
     * branch is used. 125,000 ms gives 0 h, 2 min and 5 s, so the two-field format is used.
     */
    private static String formatDuration(long duration) {

        long hours = duration / (1000 * 60 * 60) % 24;
        long minutes = duration / (1000 * 60) % 60;
        long seconds = duration / 1000 % 60;

        if (hours > 0) {
            return String.format(StringDecoder.decode(new byte[]{} , 217), hours, minutes, seconds);
        } else {
            return String.format(StringDecoder.decode(new byte[]{} , 125), minutes, seconds);
        }
    }

    /**
     * Does nothing while the bottom title view has not been found. A positive count with the
     * countdown enabled gets a coloured, formatted text. Otherwise one of two fixed texts is
     * shown, chosen by the countdown flag or by a count of zero or less.
     */
    public final void updateBottomTitle(int playingCount) {

        if (bottomTitleView != null) {
            //  有在线直播时展示数量，否则展示默认文案
            if (playingCount > 0) {
                if (rewardPresenter.rewardCountdownEnabled) {
                    String str = String.format(StringDecoder.decode(new byte[]{} , 224)
                            , playingCount);
                    SpannableString spannableString = new SpannableString(str);
                    // Both spans use this colour resource, read through the base class context.
                    int margin = getContext().getResources().getColor(R.color.ksad_reward_main_color);
                    spannableString.setSpan(new ForegroundColorSpan(margin)
                            , StringDecoder.decode(new byte[] {}, 173)
                                    .indexOf(StringDecoder.decode(new byte[] {}, 58)) + 3
                            , StringDecryptor.decode(new byte[] {}, 99)
                                    .indexOf(StringDecoder.decode(new byte[] {}, 175)) + 1
                            , Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    // Colours the last two characters of the formatted text, so the text must be
                    // at least two characters long.
                    spannableString.setSpan(new ForegroundColorSpan(margin)
                            , str.length() - 2
                            , str.length()
                            , Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    bottomTitleView.setText(spannableString);
                } else {
                    bottomTitleView.setText(StringDecoder.decode(new byte[]{} , 113));
                }
            } else {
                bottomTitleView.setText(StringDecoder.decode(new byte[]{} , 92));
            }
        }
    }

    /**
     * The base binding runs first, and then the author block is filled from the page's ad
     * template.
     */
    @Override
    public final void onBind(AdPageInfo adPageInfo) {
        super.onBind(adPageInfo);

        AdTemplate adTemplate = adPageInfo.getAdTemplate();
        bindAuthor(adTemplate);
    }

    /**
     * The stub and root IDs must belong to the same orientation as the IDs in initView, or the
     * lookups there would find nothing.
     */
    public final void bindView(ViewGroup rootContainer) {

        //  加载直播结束页面
        if (rewardPresenter.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            super.inflateStub(rootContainer
                    , R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(rootContainer
                    , R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }
        initView();

    }

    /**
     * Both buttons send click type 24 in the log builder. They differ only in the third argument
     * passed to performAdClick, and any other view is ignored.
     */
    @Override
    public final void onClick(View v) {
        AdLogInfoBuilder builder = new AdLogInfoBuilder();
        builder.setClickType(24);
        if (v.equals(actionBtnView)) {
            rewardPresenter.performAdClick(2, v.getContext(), 38, 1, 0L, false, builder);
        } else if (v.equals(desBtnView)) {
            rewardPresenter.performAdClick(2, v.getContext(), 37, 1, 0L, false, builder);
        }

    }

    /**
     * The rewardPresenter parameter hides the field, so the countdown flag and the ad template are
     * read from the argument. The view fields must already be set by bindView.
     */
    public final void bindLiveEndInfo(RewardPresenter rewardPresenter, AdLiveEndResultData.AdLivePushEndInfo adLivePushEndInfo, long playDuration) {

        likeCountView.setText(adLivePushEndInfo.mDisplayLikeUserCount);
        watchTimeView.setText(formatDuration(adLivePushEndInfo.mLiveDuration));
        watchCountView.setText(adLivePushEndInfo.mDisplayWatchingUserCount);

        //  倒计时显示逻辑
        if (rewardPresenter.rewardCountdownEnabled) {
            long rewardTime = AdInfoHelper.getRewardTimeMs(AdTemplateHelper.getAdInfo(rewardPresenter.mAdTemplate));
            // The remaining time is clamped at zero. For example, a 30,000 ms reward time with
            // 12,500 ms played leaves 17,500 ms, and integer division shows 17 seconds. A play
            // time of 40,000 ms gives 0.
            long mDuration = Math.max(rewardTime - playDuration, 0L);
            int countDown = (int) (mDuration / 1000);

            String str = String.format(StringDecoder.decode(new byte[]{} , 4)
                    , countDown);
            SpannableString spannableString = new SpannableString(str);
            int margin = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            spannableString.setSpan(new ForegroundColorSpan(margin)
                    , StringDecoder.decode(new byte[] {}, 64)
                            .indexOf(StringDecoder.decode(new byte[] {}, 149)) + 3
                    , StringDecoder.decode(new byte[] {}, 214)
                            .indexOf(StringDecoder.decode(new byte[] {}, 189)) + 1
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // As in updateBottomTitle, this span covers the final two characters of the countdown
            // text.
            spannableString.setSpan(new ForegroundColorSpan(margin)
                    , str.length() - 2
                    , str.length()
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            bottomTitleView.setText(spannableString);
        } else {
            // Without the countdown, a fixed text replaces the formatted one.
            bottomTitleView.setText(StringDecryptor.decode(new byte[]{} , 71));
        }
    }
}
