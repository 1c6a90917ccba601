/*
 * Single-method callback, registered through AdBannerView.setOnCloseListener, for an ad being
 * closed.
 */
package app.ads.banner.callback;

public interface CloseListener {

    /**
     * 广告关闭回调
     */
    void onClose();
}
