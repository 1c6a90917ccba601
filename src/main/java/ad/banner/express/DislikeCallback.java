/*
 * Reacts to the SDK dislike dialog for a banner from NativeAdLoadListener: picking any option
 * removes the banner through the listener's manager, and opening the dialog reports an exposure.
 */
package ad.banner.express;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    private NativeAdLoadListener loadListener;

    public DislikeCallback(NativeAdLoadListener inLoadListener) {
        loadListener = inLoadListener;
    }
    @Override
    public void onSelected(int i, String s, boolean b) {
        loadListener.manager.removeAd(loadListener.adItem);
    }
    @Override
    public void onShow() {
        loadListener.adItem.notifyExposure();
    }
    @Override
    public void onCancel() {
    }
}
