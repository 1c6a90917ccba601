/*
 * On bind, starts an aggregation preload for the current ad's scene when local config enables
 * preloading, with this presenter as the callback. Results arrive in onAdsLoaded, onError and
 * onRequestResult, which pass them to the listeners held by mListenerHolder. Loaded ads are passed
 * on only after the first ad's cache key and type are saved.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.preload.AdPreloader;
import com.kwad.components.core.preload.PreloadedAd;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

import text.codec.runtime.strings.decode.StringDecoder;

public final class RewardPresenterImpl extends BasePresenter implements AdPreloader.PreloadCallback {
    @Override
    public final void onBind() {
        super.onBind();
        boolean enabled = LocalConfig.isPreloadEnabled();
        LogManager.debug(StringDecoder.decode(new byte[]{}, 13), new StringBuilder(StringDecoder.decode(new byte[]{}, 201)).append(enabled).toString());
        SceneImpl sceneImpl = this.mAdTemplate.mAdScene;
        // Nothing is preloaded when the template has no scene, even if preloading is enabled.
        if (sceneImpl != null && enabled) {
            AdPreloader.preloadAggregation(sceneImpl, this);
        }
    }

    @Override
    public final void onAdsLoaded(@Nullable List<PreloadedAd> list) {
        // Null or empty results are dropped and the listeners are not told. The first ad alone
        // decides cacheability for the whole list: with three ads where the first is not
        // cacheable, nothing is saved or forwarded.
        if (list != null && list.size() != 0) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 55), new StringBuilder(StringDecoder.decode(new byte[]{}, 178)).append(list.size()).toString());
            AdTemplate adTemplate = list.get(0).getAdTemplate();
            boolean isCacheable = AdLocalHelper.isCacheable(adTemplate);
            List<AdPreloader.PreloadCallback> listeners = this.mListenerHolder.getListeners();
            if (isCacheable) {
                LocalConfig.save(AdLocalHelper.getCacheKey(adTemplate), AdLocalHelper.getCacheType(adTemplate));
                if (listeners != null) {
                    for (AdPreloader.PreloadCallback preloadCallback : listeners) {
                        preloadCallback.onAdsLoaded(list);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
        // Errors and request results are always forwarded, unlike loaded ads, which depend on
        // cacheability.
        List<AdPreloader.PreloadCallback> listeners = this.mListenerHolder.getListeners();
        if (listeners != null) {
            for (AdPreloader.PreloadCallback preloadCallback : listeners) {
                preloadCallback.onError(i, str);
            }
        }
    }

    @Override
    public final void onRequestResult(int i) {
        List<AdPreloader.PreloadCallback> listeners = this.mListenerHolder.getListeners();
        if (listeners != null) {
            for (AdPreloader.PreloadCallback preloadCallback : listeners) {
                preloadCallback.onRequestResult(i);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
