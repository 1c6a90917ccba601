/*
 * Requests one self-rendered native ad per AdItem and wraps the first result in a NativeAd
 * attached to the item. loadedAds keeps the raw SDK data keyed by ad id until removeAd or
 * releaseAd drops it.
 */
package ad.banner;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.ads.view.NativeAd;

/** The GDT adapter's self-rendered native agent: loads one ad per request and keeps it until shown or dropped. */
public class NativeAdLoader {

    /**
     * Keyed by AdItem ad id. A second load for the same id replaces the earlier data.
     */
    private final SparseArray<NativeUnifiedADData> loadedAds = new SparseArray<>();

    public void loadAd(final AdItem adItem) {
        NativeUnifiedAD nativeAd = new NativeUnifiedAD(AdManager.getManager().getApplication(), adItem.getPosId(),
                new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> list) {
                        // A null or empty list, or a null first entry, counts as a failure with an
                        // empty code and message.
                        if (list == null || list.isEmpty() || list.get(0) == null) {
                            adItem.onLoadFailed("", "");
                            return;
                        }
                        NativeUnifiedADData data = list.get(0);
                        loadedAds.put(adItem.getAdId(), data);
                        // The NativeAd is built and filled with data and images before markLoaded,
                        // so the item is complete when it is marked loaded.
                        NativeAd ad = new NativeAd(AdManager.getManager().getApplication(), adItem);
                        ad.setData(data);
                        ad.addImages(data.getImgList());
                        adItem.setNativeAd(ad);
                        adItem.markLoaded();
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        adItem.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    }
                });
        // Asks the SDK for exactly one ad. onADLoaded only ever reads the first entry.
        nativeAd.loadData(1);
    }

    /** Drops a request whose load timed out. */
    public void removeAd(AdItem adItem) {
        loadedAds.remove(adItem.getAdId());
    }

    /** Closes a shown ad. */
    public void releaseAd(AdItem adItem) {
        loadedAds.remove(adItem.getAdId());
        // Drops the cached data first and then releases the item.
        adItem.release();
    }
}
