/*
 * Handles the dislike dialog of a shown banner. Showing the dialog counts an impression, choosing
 * any option removes the banner through the listener's controller, and cancelling does nothing.
 */
package ads.feed.nativead;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final NativeAdLoadListener listener;

    public DislikeCallback(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShow() {
        // 当对话框显示时，触发展示事件
        this.listener.bidInfo.notifyImpression();
    }

    /**
     * The id, value and enforce arguments are not read, so every option leads to the same removal.
     */
    @Override
    public void onSelected(int id, String value, boolean enforce) {
        // 当用户选择了一个选项时，执行以下操作
        this.listener.controller.removeNativeAd(this.listener.bidInfo); // 调用控制器的 removeNativeAd 方法，并传入当前的广告出价信息
    }

    @Override
    public void onCancel() {
        // 当用户取消对话框时不执行任何操作
    }
}
