// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.presenter.SplashBasePresenter (SDK not served):
// a splash page presenter; its context is the page's shared AdContext.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.sdk.mvp.AdContext;
import com.kwad.sdk.mvp.Presenter;

public class SplashBasePresenter extends Presenter {
    public AdContext context;

    @Override
    public void onBind() {
        if (mCallerContext instanceof AdContext) {
            context = (AdContext) mCallerContext;
        }
    }
}
