// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.banner2.BasePage (SDK not served): the base of the banner's pages; it holds
// the banner's page context. Only the members the tree's Kuaishou code uses; no ad is ever filled.
package com.kwad.components.ad.banner2;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public class BasePage {
    public BannerPageContext pageContext;
    private Context context;

    public void onInitView() {
    }

    public void onUnbind() {
    }

    public Context getContext() {
        return context;
    }

    public static class BannerPageContext {
        public AdResultData mAdResultData;
        public AdTemplate mAdTemplate;

        public void notifyError(int code, String message) {
        }

        public void notifyAdShow() {
        }

        public void updateAdTemplate(AdTemplate adTemplate) {
            mAdTemplate = adTemplate;
        }
    }
}
