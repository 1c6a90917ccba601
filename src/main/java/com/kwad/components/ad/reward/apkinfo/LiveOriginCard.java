/*
 * Builds and drives the reward page's live-stream card. bindView inflates one of two stubs
 * according to the action bar type, records whether the shop stub was chosen, and looks up the
 * child views. onBind fills the name, avatar, action text and description from the ad template.
 * onLayoutChanged widens the card in landscape, and clicks on the card or its four listened
 * children are forwarded to the RewardPresenter with a distinct item code. bindView must run
 * before onBind or onLayoutChanged, because both use the views it looks up.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.widget.KsAuthorIconView;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.components.core.widget.ResourcePairSupplier;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.view.util.ViewUtils;

public final class LiveOriginCard extends BaseCardPresenter implements View.OnClickListener {

    private RelativeLayout liveRootLayout;
    private KsAuthorIconView authorIconView;
    private TextView nameView;
    private TextView descView;
    private TextView actionButton;
    private KsLogoView kwaiLogoView;

    private String adDesc;
    /**
     * Set by bindView. It is true when the action bar type is 8 and the shop stub was inflated,
     * and false otherwise. It chooses the landscape branch in onLayoutChanged and decides whether
     * initView looks up liveRootLayout.
     */
    private boolean isShopMode = false;
    /**
     * adDesc and shopLogoView are filled only in the non-type-8 branch of bindAdInfo.
     * logoLoadRunnable reads both of them once the logo has loaded.
     */
    private KsLogoView shopLogoView;

    private RewardPresenter rewardPresenter;

    public LiveOriginCard(RewardPresenter presenter) {
        rewardPresenter = presenter;
    }

    @Override
    public void onLayoutChanged(boolean isVertical) {
        super.onLayoutChanged(isVertical);
        final Context context = rootView.getContext();
        // Portrait keeps the inflated widths, so only landscape reaches the resizing below.
        if (OrientationUtils.isPortrait()) {
            return;
        }
        // Base layout: reveal the base1 view and give both the relative container and the action
        // button the horizontal card width. liveRootLayout is non-null here, because initView
        // looks it up in exactly this mode.
        if (!isShopMode) {
            View baseView = rootView.findViewById(R.id.ksad_reward_origin_live_base1);
            baseView.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = liveRootLayout.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
            liveRootLayout.setLayoutParams(params);

            params = actionButton.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
            actionButton.setLayoutParams(params);
            return;
        }

        // Shop layout: the whole card takes the horizontal width and is pinned to the
        // bottom-right, 20dp above the bottom edge.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
        rootView.setLayoutParams(params);

        applyBottomLogoLayout(rootView, Gravity.BOTTOM | Gravity.RIGHT);
    }

    /**
     * Sets gravity and a 20dp bottom margin only when the view's params are FrameLayout params.
     * Any other params are left unchanged, and a null view is ignored.
     */
    private static void applyBottomLogoLayout(View rootView, int gravity) {
        if (rootView == null) {
            return;
        }
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams p = ((FrameLayout.LayoutParams) params);
            p.gravity = gravity;
            p.bottomMargin = ViewUtils.dip2px(rootView.getContext(), 20.0f);
            // The params object was changed in place rather than passed back through
            // setLayoutParams, so a layout pass is requested explicitly.
            rootView.requestLayout();
        }
    }

    /**
     * Returns early when inflateStub produced no root. liveRootLayout is looked up only outside
     * shop mode, so it stays null for the shop layout.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }

        authorIconView = rootView.findViewById(R.id.ksad_live_author_icon);
        nameView = rootView.findViewById(com.dkj.wfmrmfl.R.id.pus);
        descView = rootView.findViewById(com.dkj.wfmrmfl.R.id.nvf);
        actionButton = rootView.findViewById(R.id.ksad_live_actionbar_btn);
        kwaiLogoView = rootView.findViewById(R.id.ksad_reward_live_kwai_logo);
        if (!isShopMode) {
            liveRootLayout = (RelativeLayout) rootView.findViewById(R.id.ksad_reward_origin_live_relative);
        }
        // The card root and four children share this listener, and onClick tells them apart by
        // comparing views.
        rootView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        authorIconView.setOnClickListener(this);
        descView.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    /**
     * Fills the card from the template's AdInfo. With action bar card type 8, the description is
     * set directly and the inline logo view is shown and bound. Otherwise the inline logo is
     * hidden, a separate KsLogoView loads the logo, and logoLoadRunnable writes the description
     * once loading finishes.
     */
    private void bindAdInfo(AdTemplate adTemplate) {
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        nameView.setText(AdInfoHelper.getAdDisplayName(adInfo));

        final ResourcePairSupplier resourcePairSupplier = new ResourcePairSupplier();
        authorIconView.setVisibility(View.VISIBLE);
        authorIconView.bindAdTemplate(adTemplate);
        authorIconView.setResourceSupplier(resourcePairSupplier);
        actionButton.setText(AdInfoHelper.getAdActionDescription(adInfo));

        int actionBarType = AdInfoHelper.getActionBarCardType(adInfo);
        if (actionBarType == 8) {
            kwaiLogoView.setVisibility(View.VISIBLE);
            kwaiLogoView.bindAdTemplate(adTemplate);
            descView.setText(AdInfoHelper.getAdDescription(adInfo));
        } else {
            adDesc = AdInfoHelper.getAdDescription(adInfo);
            // This view is created here but never added to the layout. It only supplies the logo
            // image passed to setEllipsizedTextWithImage.
            shopLogoView = new KsLogoView(rootView.getContext(), false);
            shopLogoView.setLogoLoadFinishListener(new KsLogoView.LogoLoadFinishListener() {
                @Override
                public void onLogoLoadFinish() {
                    // Posting hands the redraw to descView's message queue, so the text is
                    // composed on the UI thread after the load callback returns.
                    descView.post(logoLoadRunnable);
                }
            });
            shopLogoView.bindAdTemplate(adTemplate);
            kwaiLogoView.setVisibility(View.GONE);
        }
    }

    /**
     * If combining the text and logo throws, it falls back to the plain description and forces
     * descView visible, so the description is still shown.
     */
    private Runnable logoLoadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                ViewUtils.setEllipsizedTextWithImage(descView, adDesc, KsLogoView.getLogo(shopLogoView));
            } catch (Exception e) {
                LogManager.printStackTraceOnly(e);
                descView.setText(adDesc);
                descView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onBind(AdPageInfo adPageInfo) {
        super.onBind(adPageInfo);
        AdTemplate adTemplate = adPageInfo.getAdTemplate();
        bindAdInfo(adTemplate);
    }

    /**
     * Type 8 inflates the shop stub and any other type inflates the base stub, both under the same
     * root id. isShopMode is assigned before initView because initView reads it.
     */
    public void bindView(ViewGroup parent, int actionBarType) {
        if (actionBarType == 8) {
            super.inflateStub(parent, R.id.ksad_reward_origin_live_shop_stub, R.id.ksad_reward_origin_live_root);
            isShopMode = true;
        } else {
            super.inflateStub(parent, R.id.ksad_reward_origin_live_base_stub, R.id.ksad_reward_origin_live_root);
            isShopMode = false;
        }

        initView();
    }

    /**
     * Each view maps to its own item code for handleAdClick: button 29, avatar 30, name 31,
     * description 32. The card root uses 53 with a final argument of 2 instead of 1. A view
     * matching none of these does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(actionButton)) {
            rewardPresenter.handleAdClick(1, view.getContext(), 29, 1);
        } else if (view.equals(authorIconView)) {
            rewardPresenter.handleAdClick(1, view.getContext(), 30, 1);
        } else if (view.equals(descView)) {
            rewardPresenter.handleAdClick(1, view.getContext(), 32, 1);
        } else if (view.equals(nameView)) {
            rewardPresenter.handleAdClick(1, view.getContext(), 31, 1);
        } else if (view.equals(rootView)) {
            rewardPresenter.handleAdClick(1, view.getContext(), 53, 2);
        }
    }
}
