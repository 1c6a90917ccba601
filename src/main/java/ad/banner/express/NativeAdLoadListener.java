/*
 * Handles the result of one native ad request from NativeAdManager.loadAd and turns the first
 * returned ad into a bottom banner. On success it copies the ad's text and images into a NativeAd.
 * It also attaches a NativeRegisterCallback so the rendered view can register for SDK clicks. If
 * the manager is still enabled, it renders the ad in an AdFrameView inside a 50dp-high container,
 * and the close button opens the SDK dislike dialog, whose DislikeCallback removes the banner. The
 * container is stored in the manager's containers under the ad id so removeAd can find it.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.common.decode.TextDecoder;

import ad.common.text.codec.strings.StringDecoder;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import analytics.report.net.config.AdSdkManager;
import app.ads.view.AdFrameView;
import app.ads.view.NativeAd;
import app.storage.LogUtils;
import ad.core.app.util.toast.DensityUtils;

import java.util.List;

public class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    /**
     * These fields are package-visible so DislikeCallback, InteractionListener and
     * NativeRegisterCallback can reach this request's item, context and manager.
     */
    AdItem adItem;
    AdContext adContext;
    NativeAdManager manager;

    public NativeAdLoadListener(NativeAdManager manager, AdItem inAdItem, AdContext inAdContext) {
        this.manager = manager;
        adItem = inAdItem;
        adContext = inAdContext;
    }

    @Override
    public void onError(int i, String s) {
        // A load failure reports the SDK's numeric code as a string, together with its message.
        adItem.notifyError(String.valueOf(i), s);
        LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 23) + i + TextDecoder.decode(new byte[]{}, 22) + s);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        // The response is reported before the result is checked, so an empty result still counts
        // as a response followed by an error.
        adItem.notifyResponse();
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            adItem.notifyError("", TextDecoder.decode(new byte[]{}, 135));
            LogUtils.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 254));
            return;
        }
        final TTNativeAd ad = list.get(0);
        // If the ad carries media extra info with a non-empty entry, a value from that info is
        // copied into the item's extras and logged.
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(
                TextDecoder.decode(new byte[]{}, 246)))) {
            String tfId = (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 221));
            adItem.putExtra(TextDecoder.decode(new byte[]{}, 180), tfId);
            LogUtils.debugTagged(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 86) + (String) ad.getMediaExtraInfo().get(
                    TextDecoder.decode(new byte[]{}, 61)));
        }
        final NativeAd nativeAd = new NativeAd(AdManager.getManager().getApplication(), adItem);
        nativeAd.setData(ad);
        nativeAd.setLogoBitmap(ad.getAdLogo());
        nativeAd.setTitle(ad.getTitle());
        nativeAd.setDesc(ad.getDescription());
        nativeAd.setButtonText(ad.getButtonText());
        // Icon choice uses the ad's icon URL first, then the first image in its image list. With
        // neither, the load is reported as an error and no view is built.
        if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
            nativeAd.setIconUrl(ad.getIcon().getImageUrl());
        } else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
            nativeAd.setIconUrl(ad.getImageList().get(0).getImageUrl());
        } else {
            adItem.notifyError("", TextDecoder.decode(new byte[]{}, 160));
            LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 162));
            return;
        }
        nativeAd.setRegisterCallback(new NativeRegisterCallback(this, ad));
        // If removeAd has run since the last loadAd, enabled is false, so the NativeAd is built
        // but not displayed and no show is reported.
        if (!NativeAdManager.isEnabled(manager)) {
            return;
        }

        AdFrameView adFrameView = new AdFrameView(AdManager.getManager().getApplication());
        adFrameView.renderView(nativeAd, false, false);
        // The dislike dialog is bound to whichever activity is current when the banner renders.
        TTAdDislike mTTAdDislike = ad.getDislikeDialog(
                AdSdkManager.getSdkInstance().getCurrentActivity());
        mTTAdDislike.setDislikeInteractionCallback(new DislikeCallback(this));
        adFrameView.setClickCloseListener(new AdFrameView.CloseClickListener() {
            @Override
            public void onClose() {
                mTTAdDislike.showDislikeDialog();
            }
        });
        FrameLayout container = new FrameLayout(AdManager.getManager().getApplication());
        // The width fills the container and the height is 50dp converted to pixels by
        // DensityUtils.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(
                AdManager.getManager().getApplication(), 50.0F));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        container.addView(adFrameView,layoutParams);
        // With an AdContext the container is handed to it; without one, the container is added
        // straight onto the current activity's content view.
        if (adContext != null) {
            adContext.attachView(container,StringDecoder.decode(new byte[]{}, 242));
        } else {
            FrameLayout.LayoutParams finParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            finParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            AdSdkManager.getSdkInstance().getCurrentActivity().addContentView(container, layoutParams);
            LogUtils.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 94));
        }
        // Recording the container lets removeAd tear it down later. A second load for the same id
        // replaces the earlier entry in the array.
        NativeAdManager.getContainers(manager).put(adItem.getAdId(), container);
        adItem.notifyShow();

    }
}
