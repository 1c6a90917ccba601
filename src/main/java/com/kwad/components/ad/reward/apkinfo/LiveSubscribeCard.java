/*
 * Shows the reward page's live subscribe card. bindView inflates the stub and collects the child
 * views. onBind turns the ad template into a LiveSubscribeCardModel and fills the title,
 * description, button text, avatar, logo and an optional follower area. startAnimations schedules
 * one looping animation on the badge and a one-shot animation on the follower area. The badge loop
 * runs through the countAnimator field, which onUnbind cancels and clears. Clicks on the follow
 * button and the card root go to the RewardPresenter, and bindView must precede onBind and
 * startAnimations.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.strings.util.StringCipher;
import com.kwad.components.ad.config.AdConfigHelper;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.model.LiveSubscribeCardModel;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stringdecoder.runtime.core.codec.impl.StringDecoder;

public final class LiveSubscribeCard extends BaseCardPresenter implements View.OnClickListener {
    /**
     * 8 is passed as the max value for the badge animator. 1 and 0 appear as interpolator control
     * points, as pivot X, and as animation endpoints.
     */
    private static final float SCALE_STEP_5 = 8f;
    private static final float SCALE_STEP_20 = 1f;
    private static final float SCALE_STEP_70 = 0f;

    private ImageView kwaiLogoView;
    private TextView nameView;
    private TextView descView;
    private TextView followButton;
    private TextView badgeView;
    private ImageView iconView;
    private View followerArea;
    private TextView countView;

    /**
     * initView fills this with the three follower avatar views; adding them again on a repeat call
     * leaves the set unchanged. bindModel walks it in the set's iteration order and pairs each
     * view with a URL by its position in that order.
     */
    private Set<ImageView> followers = new HashSet<>();

    /**
     * Holds the running badge animator. The end listener starts it again while this field is
     * non-null, and onUnbind cancels it and sets the field to null.
     */
    private Animator countAnimator;

    private RewardPresenter rewardPresenter;

    public LiveSubscribeCard(RewardPresenter presenter) {
        rewardPresenter = presenter;
    }

    @Override
    public void onLayoutChanged(boolean isVertical) {
        super.onLayoutChanged(isVertical);
        final Context context = rootView.getContext();
        // Portrait keeps the inflated width, and landscape sets the card to the horizontal card
        // width.
        if (OrientationUtils.isPortrait()) {
            return;
        }
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
        rootView.setLayoutParams(params);
    }

    /**
     * Returns early when inflateStub produced no root. Only the root and the follow button get the
     * click listener.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }

        badgeView = rootView.findViewById(R.id.ksad_reward_live_subscribe_badge);
        kwaiLogoView = rootView.findViewById(R.id.ksad_reward_live_subscribe_kwai_logo);
        iconView = rootView.findViewById(R.id.ksad_reward_live_subscribe_icon);
        nameView = rootView.findViewById(R.id.ksad_reward_live_subscribe_name);
        descView = rootView.findViewById(R.id.ksad_reward_live_subscribe_desc);
        followButton = rootView.findViewById(R.id.ksad_reward_live_subscribe_btn_follow);
        followerArea = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_area);
        ImageView icon1 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon1);
        ImageView icon2 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon2);
        ImageView icon3 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon3);
        followers.add(icon1);
        followers.add(icon2);
        followers.add(icon3);
        countView = rootView.findViewById(R.id.ksad_reward_live_subscribe_count);

        rootView.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    @Override
    public void onBind(AdPageInfo adPageInfo) {
        super.onBind(adPageInfo);
        AdTemplate adTemplate = adPageInfo.getAdTemplate();
        // A null template skips binding, leaving the views as inflated.
        if (adTemplate != null) {
            bindModel(LiveSubscribeCardModel.from(adTemplate));
        }
    }

    /**
     * The default avatar drawable is the placeholder for both the main icon and every follower
     * icon. The logo image loads only when the configured URL passes StringUtils.isNullString as
     * non-empty.
     */
    private void bindModel(LiveSubscribeCardModel model) {
        nameView.setText(model.getTitle());
        descView.setText(model.getDescription());
        followButton.setText(model.getButtonText());
        String avatarUrl = model.getIconUrl();
        Drawable defaultIcon = iconView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(iconView, avatarUrl, defaultIcon);
        String logoText = AdConfigHelper.getKwaiLogoUrl();
        if (!StringUtils.isNullString(logoText)) {
            KSImageLoader.loadImage(kwaiLogoView, logoText, model.getAdTemplate());
        }

        // When the model hides the follower area it is set to GONE, so neither the count nor the
        // follower icons are touched.
        if (model.isFollowerAreaVisible()) {
            followerArea.setVisibility(View.VISIBLE);
            String atuserCount = model.getFollowerCount();
            if (!TextUtils.isEmpty(atuserCount)) {
                // The count is inserted into a format pattern decoded at runtime. An empty or null
                // count leaves countView as inflated.
                countView.setText(String.format(StringDecoder.decode(new byte[]{}, 245), atuserCount));
            }
            final List<String> urlList = model.getFollowerIconUrls();
            // Icons are shown only for positions below the URL list size. For example, with two
            // URLs the first two views in iteration order become visible and load, while the third
            // keeps its inflated visibility. A null list leaves every icon untouched.
            if (urlList != null) {
                int index = 0;
                for (ImageView imageView : followers) {
                    if (index < urlList.size()) {
                        imageView.setVisibility(View.VISIBLE);
                        String url = urlList.get(index);
                        KSImageLoader.loadCircleIcon(imageView, url, defaultIcon);
                    }
                    index++;
                }
            }
        } else {
            followerArea.setVisibility(View.GONE);
        }
    }

    public void bindView(ViewGroup parent) {
        super.inflateStub(parent, R.id.ksad_reward_live_subscribe_stub, R.id.ksad_reward_live_subscribe_root);
        initView();
    }

    /**
     * Schedules two independent delayed starts: the badge loop after 500 ms and the follower area
     * after 2000 ms. Call it after bindView so badgeView and followerArea are non-null.
     */
    public void startAnimations() {
        startScaleAnimationDelayed();
        startFollowerAnimationDelayed();
    }

    private void startFollowerAnimationDelayed() {
        ThreadUtils.runOnUiThreadDelay(new Task() {
            @Override
            public void doTask() {
                createCountAreaAnimator(followerArea).start();
            }
        }, 2000);
    }

    private void startScaleAnimationDelayed() {
        // Because the task is posted on badgeView, it runs on that view's UI thread queue 500 ms
        // later.
        badgeView.postDelayed(new Task() {
            @Override
            public void doTask() {
                countAnimator = createScaleAnimator(badgeView, 100, SCALE_STEP_5);
                // Restart on end so the badge keeps animating until unbound
                countAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (countAnimator != null) {
                            countAnimator.start();
                        }
                    }
                });
                countAnimator.start();
            }
        }, 500L);
    }

    private static Animator createCountAreaAnimator(View countAreaLayout) {
        return createTransYAnimator(countAreaLayout);
    }

    /**
     * Animates the view from the property's current value to the dimension value over 250 ms. The
     * property is named by the decoded string, and the cubic curve has control points (0,0) and
     * (0.58,1), which is ease-out.
     */
    private static Animator createTransYAnimator(View countAreaLayout) {
        Interpolator interpolator = PathInterpolatorCompat.create(SCALE_STEP_70, SCALE_STEP_70, 0.58f, SCALE_STEP_20);
        Resources resources = countAreaLayout.getResources();
        float deltaY = resources.getDimension(R.dimen.ksad_live_subscribe_card_count_area_trans_y);
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(countAreaLayout,
                StringCipher.decode(new byte[]{}, 157), deltaY).setDuration(250L);
        transYAnimator.setInterpolator(interpolator);
        return transYAnimator;
    }

    private static Animator createScaleAnimator(View countAreaLayout, long duration, float max) {
        return createScaleAnimatorSet(countAreaLayout, 100, SCALE_STEP_5);
    }

    /**
     * Chains six ObjectAnimators that play one after another, each on the property named by its
     * decoded string. The chain is a 100 ms hold between equal values, a move from 0 to max, three
     * swings between max and -max of twice the duration each, and a return from -max to 0. With
     * duration 100 one cycle lasts 100+100+200+200+200+100 = 900 ms. A null view yields null.
     */
    private static Animator createScaleAnimatorSet(View view, long duration, float max) {
        if (view == null) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator linearInterpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, SCALE_STEP_20);
        // The pivot is the left edge at the view's current height, which is the bottom-left
        // corner. Before layout getHeight is 0, which puts the pivot at the top-left instead.
        view.setPivotX(SCALE_STEP_70);
        view.setPivotY(view.getHeight());

        ObjectAnimator wait = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 91), SCALE_STEP_20, SCALE_STEP_20).setDuration(100);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 225), SCALE_STEP_70, max).setDuration(duration);
        ObjectAnimator rotateA = ObjectAnimator.ofFloat(view, StringCipher.decode(new byte[]{}, 133), max, -max).setDuration(duration*2);
        // Only the first and third swings use this curve, and the rest keep the animator's default
        // interpolator.
        rotateA.setInterpolator(linearInterpolator);

        ObjectAnimator rotateB = ObjectAnimator.ofFloat(view, StringCipher.decode(new byte[]{}, 44), -max, max).setDuration(duration*2);

        ObjectAnimator rotateC = ObjectAnimator.ofFloat(view, StringCipher.decode(new byte[]{}, 75), max, -max).setDuration(duration*2);
        rotateC.setInterpolator(linearInterpolator);

        ObjectAnimator rotateD = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 33), -max, SCALE_STEP_70).setDuration(duration);
        animatorSet.playSequentially(wait, scaleX, rotateA, rotateB, rotateC, rotateD);
        return animatorSet;
    }

    // 解绑生命周期
    @Override
    public void onUnbind() {
        // Only the badge loop is kept in a field, so it is the only animation stopped here.
        super.onUnbind();
        if (countAnimator != null) {
            countAnimator.cancel();
            countAnimator = null;
        }
    }


    @Override
    public void onClick(View view) {
        // The follow button reports item 29 and the card root reports 53 with a final argument of
        // 2. No other child registers this listener.
        if (view.equals(followButton)) {
            rewardPresenter.handleAdClick(1, view.getContext(), 29, 1);
        } else if (view.equals(rootView)) {
            rewardPresenter.handleAdClick(1, view.getContext(), 53, 2);
        }
    }
}
