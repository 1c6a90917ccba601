/*
 * Contract for banner ad views: show an ad for a context, handle clicks, close the ad and accept a
 * close listener.
 */
package app.ads.banner.callback;

import ad.core.slot.AdContext;

public interface AdBannerView {

    /**
     * 显示广告
     */
    void showAd(AdContext adContext);

    /**
     * 点击回调
     */
    void onClick();

    /**
     * 设置关闭广告回调
     */
    void setOnCloseListener(CloseListener listener);

    /**
     * 关闭广告
     */
    void closeAd();
}
