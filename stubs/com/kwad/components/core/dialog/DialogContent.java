// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.DialogContent (SDK not served): the ad dialog's
// content: a container with the download tips web card, run by the tree's DownloadTipsCard presenter with the dialog and
// its parameters. It never asks to close by itself (no card page runs here).
package com.kwad.components.core.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.dkj.wfmrmfl.R;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;

public class DialogContent extends FrameLayout {
    private final AdDialog dialog;
    private final AdDialog.Config config;
    private final AdBaseFrameLayout rootContainer;
    private DownloadTipsCard tipsCard;

    public DialogContent(Context context, AdDialog dialog, AdDialog.Config config) {
        super(context);
        this.dialog = dialog;
        this.config = config;
        rootContainer = new AdBaseFrameLayout(context);
        KsAdWebView webView = new KsAdWebView(context);
        webView.setId(R.id.ksad_download_tips_web_card_webView);
        webView.setBackground(new ColorDrawable(Color.TRANSPARENT)); // the card sets its alpha once shown
        rootContainer.addView(webView);
        addView(rootContainer);
    }

    public void setChangeListener(ChangeListener listener) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tipsCard != null) {
            return;
        }
        Presenter.Params params = new Presenter.Params();
        params.mAdTemplate = config.adTemplate;
        params.mRootContainer = rootContainer;
        params.tipsDialog = dialog;
        params.tipsParams = config;
        params.mApkDownloadHelper = new ApkDownloadHelper(config.adTemplate);
        tipsCard = new DownloadTipsCard();
        tipsCard.create(rootContainer);
        tipsCard.bind(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tipsCard != null) {
            tipsCard.destroy();
            tipsCard = null;
        }
    }

    public interface ChangeListener {
        void onCloseRequested();
    }
}
