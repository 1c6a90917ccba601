/*
 * Requests one draw-feed express ad sized to the screen width and the content height in dp. The
 * result goes to a DrawFeedLoadListener bound to the same AdItem.
 */
package ad.banner.express;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.storage.LogUtils;
import analytics.report.net.config.AdSdkManager;
import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.common.text.TextDecoder;

public class DrawFeedAdLoader {

    /**
     * Only marks the item as loading. The SDK request itself is made by loadExpressAd.
     */
    public void preloadAd(AdItem adItem) {
        adItem.startLoad();
    }

    public void loadExpressAd(AdItem adItem) {

        // The width comes from the application context, but the content height needs the current
        // activity, which supplies the content area.
        float expressWidth = ScreenUtils2.getScreenWidthDp(AdManager.getManager().getApplication());
        float expressHeight = ScreenUtils2.getContentHeightDp(AdSdkManager.getSdkInstance().getCurrentActivity());

        LogUtils.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 54) + expressWidth + TextDecoder.decode(new byte[]{}, 84) + expressHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(1)
                // 将要加载的AD类型设置为预加载
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();


        // The listener receives this loader together with the item, and reports every result to
        // that item.
        TTAdSdk.getAdManager().createAdNative(AdManager.getManager().getApplication()).loadExpressDrawFeedAd(adSlot, new DrawFeedLoadListener(this, adItem));
    }

}
