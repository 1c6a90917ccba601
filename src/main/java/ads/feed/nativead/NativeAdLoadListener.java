/*
 * Handles the SDK's answer to one native-ad request from NativeAdController.loadNativeAd, keeping
 * the controller, bid record and container that started it. On success it copies the first ad's
 * logo, text and icon into a NativeAdData and attaches an AdRegistrar for tracking. If the
 * controller's canShow flag is set, it renders a 50dp bottom banner whose close button opens the
 * ad's dislike dialog, records the frame in the controller's layoutMap and reports shown. Any
 * failure reports a load error to the bid record instead.
 */
package ads.feed.nativead;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.brrw.AdConstants;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.s.g.StringDecoder;

import ads.slot.AdBidInfo;
import ads.slot.AdContainer;
import ads.slot.AdManager;
import ads.core.base.view.NativeAdData;
import ads.core.base.view.NativeBannerView;
import ads.core.common.app.lifecycle.AppEnvironment;
import ads.core.common.util.log.AdLog;
import ads.core.common.util.ui.DensityUtils;
import ads.protect.text.codec.impl.StringCodec;

import java.util.List;

public class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    /**
     * AdRegistrar and DislikeCallback reach the controller and bid record through these fields.
     */
    public final NativeAdController controller;
    public final AdBidInfo bidInfo;
    public final AdContainer container;

    public NativeAdLoadListener(NativeAdController controller, AdBidInfo bidInfo, AdContainer container){
        this.controller = controller;
        this.bidInfo = bidInfo;
        this.container = container;
    }
    /**
     * The error is reported before it is logged, and the code is passed as its decimal string.
     */
    @Override
    public void onError(int code, String message) {
        // 调用 bidInfo 对象的 onLoadError() 方法，传入错误码和错误信息
        bidInfo.onLoadError(String.valueOf(code),message);
        // 输出日志信息
        AdLog.e(AdConstants.TAG, StringCodec.decode(new byte[]{}, 198) + code
                + StringCodec.decode(new byte[]{}, 227) + message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        // onResponse is reported before the list is checked, so an empty answer still counts as a
        // response.
        bidInfo.onResponse();
        // 检查广告列表是否为空或者没有广告
        if (list != null && list.size() > 0 && list.get(0) != null) {

            // 获取广告
            TTNativeAd ad = list.get(0);

            // A media-extra entry is copied into the bid record only when it is a non-empty
            // string.
            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 218)))) {
                bidInfo.putExtra(StringDecoder.decode(new byte[]{}, 132), (String) ad.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 179)));
                AdLog.d(AdConstants.TAG, StringCodec.decode(new byte[]{}, 156) + (String) ad.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 60)));
            }
            // 创建原生广告数据
            NativeAdData renderer = new NativeAdData(AdManager.getInstance().getApplication(), bidInfo);
            // 从 ad 对象中获取数据并设置到 renderer 对象中
            renderer.setAdObject(ad);
            renderer.setAdLogo(ad.getAdLogo());
            renderer.setTitle(ad.getTitle());
            renderer.setDescription(ad.getDescription());
            renderer.setButtonText(ad.getButtonText());
            // The icon URL comes from the ad's icon if it has one, otherwise from the first image,
            // whose URL may be null. An ad with neither ends with an error before any registrar or
            // view is created.
            if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
                renderer.setIconUrl(ad.getIcon().getImageUrl());
            } else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
                renderer.setIconUrl(ad.getImageList().get(0).getImageUrl());
            }else {
                bidInfo.onLoadError("", StringDecoder.decode(new byte[]{}, 98));
                // 记录日志
                AdLog.e(AdConstants.TAG, StringDecoder.decode(new byte[]{}, 230));
                return;
            }
            // The registrar gets this listener, so later click and show callbacks reach the same
            // bid record.
            renderer.setRegistrar(new AdRegistrar(this, ad));
            // When canShow is false, the data is still built but nothing is shown and no event is
            // sent.
            if (this.controller.canShow) {
                NativeBannerView bannerView = new NativeBannerView(AdManager.getInstance().getApplication());
                bannerView.renderView(renderer, false, false);
                // The dislike dialog is tied to whichever activity is on top when the ad loads.
                // The close button only opens the dialog; removal happens in DislikeCallback when
                // an option is chosen.
                TTAdDislike dislikeDialog = ad.getDislikeDialog(AppEnvironment.getInstance().getTopActivity());
                dislikeDialog.setDislikeInteractionCallback(new DislikeCallback(this));
                bannerView.setClickCloseListener(new NativeBannerView.OnCloseClickListener() {
                    @Override
                    public void onCloseClick() {
                        dislikeDialog.showDislikeDialog();
                    }
                });

                FrameLayout nativeAdContainer = new FrameLayout(AdManager.getInstance().getApplication());
                // The banner fills the width and is 50dp tall, converted to pixels for the current
                // screen, and sits at the bottom centre of its frame.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(AdManager.getInstance().getApplication(), 50.0F));
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                nativeAdContainer.addView(bannerView, params);

                // With a container, the frame is added to it under a fixed tag; without one, it is
                // added directly to the top activity's content.
                if (container != null) {
                    container.addAdView(nativeAdContainer, StringCodec.decode(new byte[]{}, 194));
                } else {
                    FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    containerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    AppEnvironment.getInstance().getTopActivity().addContentView(nativeAdContainer, params);
                    AdLog.e(AdConstants.TAG, StringDecoder.decode(new byte[]{}, 10));
                }
                // Recording the frame is what lets removeNativeAd detach it later. Shown is
                // reported only after the frame has been placed.
                controller.layoutMap.put(bidInfo.getRequestId(), nativeAdContainer);
                bidInfo.notifyShown();
            }
        } else {
            // This branch covers a null list, an empty list and a null first entry.
            bidInfo.onLoadError("", StringCodec.decode(new byte[]{}, 0));
            AdLog.e(AdConstants.TAG, StringDecoder.decode(new byte[]{}, 111));
        }
    }

}
