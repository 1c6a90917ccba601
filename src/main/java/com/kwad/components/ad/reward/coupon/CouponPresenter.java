/*
 * Shows a coupon dialog anchored on the reward page's coupon list and routes coupon taps back to
 * the caller context as an ad click. onBind caches the ad template from the caller context, so it
 * has to run before showDialog, which reads that template to decide whether the ad has coupons.
 * The dialog gets this presenter as its click listener, which is how onCouponAction is reached.
 * Once the dialog has been shown, later showDialog calls return at once.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.k.y.lerq;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.AdContext;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.view.util.ViewUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class CouponPresenter extends BasePresenter implements CouponDialogFragment.CouponClickListener {
    /**
     * Set only inside the posted task, after CouponDialogFragment.show is called, so it tracks a
     * dialog actually requested rather than one merely scheduled.
     */
    private boolean dialogShown = false;
    private AdTemplate mAdTemplate;

    /**
     * True only when all three hold: coupons are enabled in RewardConfig2 for this ad, product
     * info exists, and its coupon list is non-empty. A null product info short-circuits before the
     * list check.
     */
    private static boolean hasCoupon(AdInfo adInfo) {
        AdProductInfo productInfo = AdInfoHelper.getAdProductInfo(adInfo);
        return RewardConfig2.isCouponEnabled(adInfo) && productInfo != null && !productInfo.isCouponListEmpty();
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.mAdTemplate = ((AdContext) this.callerContext).mAdTemplate;
    }

    @Override
    public final void onCouponAction() {
        // Forwards the coupon tap to the caller context's click handling with fixed arguments and
        // this presenter's context.
        this.callerContext.handleClick(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 202), lerq.oOOOoOOO(new byte[]{}, 90) + this.dialogShown);
        if (this.dialogShown) {
            return;
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(this.mAdTemplate);
        final ViewGroup viewGroup = (ViewGroup) this.callerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        // Anchor on the first child of the coupon list, or on the list itself when it is empty
        View view = viewGroup;
        // Without a coupon list in the layout there is no anchor, so nothing is shown.
        if (viewGroup == null) {
            return;
        }
        if (viewGroup.getChildCount() > 0) {
            view = viewGroup.getChildAt(0);
        }
        // The center is captured by the posted task and handed to the fragment as the anchor
        // point. A null center aborts just like an ad without coupons.
        final int[] viewCenter = ViewUtils.getViewCenterInWindow(view);
        if (!hasCoupon(adInfo) || viewCenter == null) {
            return;
        }
        // Showing is deferred through the anchor view's post, so the fragment is created from that
        // view's queue rather than inside this call.
        view.post(new Task() {
            @Override
            public final void doTask() {
                LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 247), lerq.oOOOoOOO(new byte[]{}, 4) + viewCenter[0] + oOOOoOOO.oOOOoOOO(new byte[]{}, 37) + viewCenter[1]);
                CouponDialogFragment.show(CouponPresenter.this.getActivity(), CouponPresenter.this.mAdTemplate, CouponPresenter.this, viewCenter);
                CouponPresenter.this.dialogShown = true;
            }
        });
    }
}
