/*
 * Starts Baidu express ad requests and holds the state shared by the listener classes in this
 * package. loadAd builds a new BaiduNativeManager per request from the item's placement id and
 * hands results to an AdLoadListener, which stores responses in responses keyed by cache key;
 * updateCache later either reports a bid loss or drops that entry.
 */
package ad.express.interstitial;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.ads.baidu.BaiduAdapter;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;

/**
 * 百度模板广告的加载，并按广告位缓存返回的广告响应。
 */
public class ExpressAdLoader extends BiddingFailReporter {
    /**
     * Log tag read by every listener through getTag.
     */
    public String tag = BaiduAdapter.TAG;
    /**
     * Keyed by each AdItem's int cache key, with one response per key.
     */
    public SparseArray<ExpressResponse> responses = new SparseArray<ExpressResponse>();

    public ExpressAdLoader() {
        super();
    }

    public static String getTag(ExpressAdLoader loader) {
        return loader.tag;
    }

    public static SparseArray<ExpressResponse> getResponses(ExpressAdLoader loader) {
        return loader.responses;
    }

    public void loadAd(AdItem adItem) {
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3)
                .build();
        // The manager is a local, so each call makes a fresh one and keeps no reference after the
        // request starts.
        final BaiduNativeManager interstitialAdManager = new BaiduNativeManager(AdManager.getManager().getApplication(),
                adItem.getPlacementId());
        interstitialAdManager.loadExpressAd(requestParameters,
                new AdLoadListener(this, adItem));

    }

    /**
     * 竞价广告上报竞价失败，否则移除缓存的广告响应。
     */
    public void updateCache(AdItem adItem) {
        // Bidding items keep their cached response so reportBiddingFailure can use it; removing an
        // absent key does nothing.
        if (adItem.isBidding()) {
            reportBiddingFailure(responses,adItem);
        } else {
            responses.remove(adItem.getCacheKey());
        }
    }
}
