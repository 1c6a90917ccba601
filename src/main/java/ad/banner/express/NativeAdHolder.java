/*
 * Keeps one lazily created, shared holder. show stores an ad, its item and its logo and raises the
 * showing flag; dismiss clears all three references and lowers the flag. The references therefore
 * live only between those two calls.
 */
package ad.banner.express;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/**
 * Keeps the one native Pangle ad handed over for showing (with its logo) and whether it is
 * on screen, until it is dismissed.
 */
public class NativeAdHolder {
    private static NativeAdHolder instance;
    /**
     * Public and read directly by callers to learn whether an ad is currently on screen.
     */
    public boolean showing;
    private TTNativeAd ad;
    private AdItem item;
    private Bitmap logo;

    /**
     * Synchronized so two callers racing on the first access cannot create two holders.
     */
    public static synchronized NativeAdHolder getInstance() {
        if (instance == null) {
            instance = new NativeAdHolder();
        }
        return instance;
    }

    /**
     * The context argument is accepted but not stored.
     */
    public void show(AdContext context, TTNativeAd ad, AdItem item, Bitmap logo) {
        this.ad = ad;
        this.item = item;
        this.logo = logo;
        showing = true;
    }

    public void dismiss() {
        showing = false;
        ad = null;
        item = null;
        logo = null;
    }
}
