// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.banner2.BasePage (SDK not served): the base of the banner's pages, a
// presenter whose caller context is the banner's page context; binding it hands it the context and then sets up its views
// (onInitView). Only the members the tree's Kuaishou code uses; no ad is ever filled.
package com.kwad.components.ad.banner2;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.mvp.PresenterContext;

import java.util.ArrayList;
import java.util.List;

public class BasePage extends Presenter {
    public BannerPageContext pageContext;

    @Override
    public void onBind() {
        super.onBind();
        pageContext = (BannerPageContext) mCallerContext;
        onInitView();
    }

    public void onInitView() {
    }

    public static class BannerPageContext extends PresenterContext {
        public AdResultData mAdResultData;
        public List<AdTemplate> adTemplateList = new ArrayList<>();
        public ViewGroup adContainer;
        public Object interactionListener;

        public void notifyError(int code, String message) {
        }

        public void notifyAdShow() {
        }

        public void notifyAdClicked() {
        }

        public void notifyAdClosed() {
        }

        public void updateAdTemplate(AdTemplate adTemplate) {
            mAdTemplate = adTemplate;
        }
    }
}
