// Stand-in for the Kuaishou ad SDK's presenter base of the ad dialog's content (SDK not served; named
// com.kwad.components.core.dialog.Presenter by its caller): a com.kwad.sdk.mvp.Presenter whose caller context is the dialog's
// parameters (params), set when it is bound. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.dialog;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.MvpCallerContext;

public class Presenter extends com.kwad.sdk.mvp.Presenter {
    public Params params;

    @Override
    public void onBind() {
        super.onBind();
        params = (Params) mCallerContext;
    }

    public static class Params extends MvpCallerContext {
        public AdBaseFrameLayout mRootContainer;
        public AdDialog tipsDialog;
        public AdDialog.Config tipsParams;
        public ApkDownloadHelper mApkDownloadHelper;
    }
}
