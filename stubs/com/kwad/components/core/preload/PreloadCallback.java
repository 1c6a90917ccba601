// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.preload.PreloadCallback (SDK not served): told what an ad
// preload for the reward page brought; with no ad filled nothing calls it.
package com.kwad.components.core.preload;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;

import java.util.List;

public interface PreloadCallback {
    void onAdsLoaded(@Nullable List<PreloadWrapper> list);

    void onError(int code, String msg);

    void onRequestResult(int count);

    void onWebCardResult(@Nullable WebCardTemplateData data);
}
