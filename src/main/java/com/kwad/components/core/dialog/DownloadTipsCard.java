/*
 * Shows a web page as a tips card inside a dialog and closes or dismisses that dialog based on
 * messages the page sends back. onCreate finds the web view, then onBind copies the dialog,
 * config, ad template and download helper from params, builds the CardHelper and calls showCard.
 * showCard attaches a fresh JavaScript bridge with its handlers, loads the configured URL and
 * starts a 1.5 second timeout that hides the card. A status message of 1 from the page cancels
 * that timeout, and any other status, a close message or the timeout hides the card. The installed
 * flag is shared state: once the page reports a status, hiding also reports a close and forces the
 * dialog to dismiss.
 */
package com.kwad.components.core.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.text.codec.StringHelper;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.webview.ErrorLogger;
import com.kwad.components.core.webview.jshandler.JsAdHandler;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.JsDownloadHandler;
import com.kwad.components.core.webview.jshandler.JsDownloadStatusHandler;
import com.kwad.components.core.webview.jshandler.JsFinishHandler;
import com.kwad.components.core.webview.jshandler.JsInstallHandler;
import com.kwad.components.core.webview.jshandler.JsLayoutHandler;
import com.kwad.components.core.webview.jshandler.JsPageHandler;
import com.kwad.components.core.webview.jshandler.JsPlayHandler;
import com.kwad.components.core.webview.jshandler.JsPositionHandler;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.components.core.webview.jshandler.JsVisibilityHandler;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.listener.InstallListener;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.CardHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.callback.listener.WebCardPageStatusListener;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.utils.DownloadUtil;
import com.kwad.sdk.utils.ToastUtil;

import runtime.text.strings.codec.StringDecoder;

/**
 * 下载tips P
 */
public final class DownloadTipsCard extends Presenter implements View.OnClickListener {
    /**
     * Set to true by the first page status callback and never reset, so it decides whether
     * hideCard reports a close and forces the dialog to dismiss.
     */
    private boolean installed = false;

    /**
     * Taken from params in onBind.
     */
    @Nullable
    public AdDialog tipsDialog;
    /**
     * Assigned in onCreate; every other method assumes it is non-null, so onCreate must run before
     * onBind.
     */
    private KsAdWebView webView;
    /**
     * Created lazily and reused, so cancelHide removes the same instance that showCard posted.
     */
    private Runnable hideRunnable;
    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;

    public AdDialog.Config tipsParams;

    /**
     * Replaced on each initWebView; the old one is destroyed first.
     */
    private ErrorLogger jsBridge;
    private CardHelper cardHelper;
    /**
     * Kept so hideCard can notify the page before and after the card becomes invisible; null until
     * registerHandlers runs.
     */
    private JsCommand cardVisibilityHandler;

    /**
     * Shared by the download and download-status handlers; either one reporting a status marks the
     * card as installed.
     */
    private WebCardPageStatusListener pageStatusListener = new WebCardPageStatusListener() {
        @Override
        public final void onPageStatusChanged(WebCardTemplateData data) {
            LogManager.d(StringHelper.decode(new byte[]{}, 246), new StringBuilder(StringHelper.decode(new byte[]{}, 246)).append(installed).toString());
            installed = true;
        }
    };

    private final JsPositionHandler.PositionListener positionListener = new JsPositionHandler.PositionListener() {
        @Override
        public final void onPositionChanged(JsPositionHandler.PositionInfo positionInfo) {
            LogManager.d(StringHelper.decode(new byte[]{}, 23), new StringBuilder(StringDecoder.decode(new byte[]{}, 22)).append(positionInfo).toString());
            // Shifts the card down by the sum of the reported height and bottom margin, for
            // example 200 plus 16 gives 216.
            webView.setTranslationY(positionInfo.height + positionInfo.bottomMargin);
        }
    };

    private final JsCloseHandler.CloseListener closeListener = new JsCloseHandler.CloseListener() {
        @Override
        public final void onClose(JsCloseHandler.CloseInfo closeInfo) {
            LogManager.d(StringHelper.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 17));
            hideCard();
        }
    };

    private final JsStatusHandler.StatusListener downloadStatusListener = new JsStatusHandler.StatusListener() {
        @Override
        public final void onStatusChanged(JsStatusHandler.ResultInfo resultInfo) {
            LogManager.i(StringHelper.decode(new byte[]{}, 53), new StringBuilder(StringDecoder.decode(new byte[]{}, 229)).append(resultInfo).toString());
            // Status 1 keeps the card by cancelling the pending timeout; any other value hides it
            // and shows the download error toast.
            if (resultInfo.status == 1) {
                cancelHide();
            } else {
                hideCard();
                if (getContext() != null) {
                    ToastUtil.showToast(getContext(), DownloadUtil.getErrorTip(getContext()));
                }
            }
        }
    };

    private void hideCard() {
        LogManager.d(StringDecoder.decode(new byte[]{}, 195), new StringBuilder(StringDecoder.decode(new byte[]{}, 104)).append(installed).toString());
        // Makes hiding idempotent, so a close message followed by the timeout reports the close
        // only once.
        if (webView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (cardVisibilityHandler != null) {
            cardVisibilityHandler.onHideStart();
        }
        webView.setVisibility(View.INVISIBLE);
        if (cardVisibilityHandler != null) {
            cardVisibilityHandler.onHideEnd();
        }
        // A close is reported only if the page has sent a status.
        if (installed) {
            AdLogReporter.reportClose(mAdTemplate);
        }
        AdDialog adDialog = tipsDialog;
        // Passes the installed flag to the dialog only while it is still showing.
        if (adDialog != null && adDialog.isShowing()) {
            tipsDialog.setForceDismiss(installed);
        }
    }

    /**
     * Both the frame layout and the root container point to the same params container, and the web
     * view comes from onCreate.
     */
    private void initCardHelper() {
        cardHelper = new CardHelper();
        cardHelper.setAdTemplate(params.mAdTemplate);
        CardHelper helper = cardHelper;
        AdBaseFrameLayout adBaseFrameLayout = params.mRootContainer;
        helper.adBaseFrameLayout = adBaseFrameLayout;
        helper.rootContainer = adBaseFrameLayout;
        helper.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        LogManager.d(StringHelper.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 149));
        // Drops any earlier bridge so a repeated showCard leaves only one bridge attached.
        releaseJsBridge();
        jsBridge = new ErrorLogger(webView);
        registerHandlers(jsBridge);
        // Exposes the bridge to page scripts only after all handlers are registered.
        webView.addJavascriptInterface(jsBridge, StringHelper.decode(new byte[]{}, 47));
    }

    private void releaseJsBridge() {
        ErrorLogger errorLogger = jsBridge;
        if (errorLogger != null) {
            errorLogger.destroy();
            jsBridge = null;
        }
    }

    private void registerHandlers(ErrorLogger errorLogger) {
        errorLogger.addHandler(new JsDownloadHandler(cardHelper, mApkDownloadHelper, pageStatusListener));
        errorLogger.addHandler(new JsDownloadStatusHandler(cardHelper, mApkDownloadHelper, pageStatusListener, 1));
        errorLogger.addHandler(new JsPageHandler(cardHelper));
        errorLogger.addHandler(new JsVisibilityHandler(cardHelper));
        errorLogger.addHandler(new JsLayoutHandler(cardHelper));
        errorLogger.addHandler(new JsPositionHandler(cardHelper, positionListener));
        // The status handler receives the configured card URL along with its listener.
        errorLogger.addHandler(new JsStatusHandler(downloadStatusListener, tipsParams.url));
        cardVisibilityHandler = new JsCommand();
        errorLogger.addHandler(cardVisibilityHandler);
        errorLogger.addHandler(new JsInstallHandler(cardHelper, mApkDownloadHelper, new InstallListener() {
            @Override
            public final void onInstalled() {
                super.onInstalled();
                AdInfo adInfo = com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(mAdTemplate);
                String packageName = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAppPackageName(adInfo);
                // Dismisses only when all five checks pass: it is a download ad, install checking
                // is on, the package is installed, the global install-dismiss setting is on, and
                // the dismiss type is 1.
                if (com.kwad.sdk.core.response.adinfo.AdInfoHelper.isDownloadAd(adInfo) && com.kwad.sdk.core.response.adinfo.AdInfoHelper.isInstallCheckEnabled(adInfo) && com.kwad.sdk.utils.AppUtils.isAppInstalled(getContext(), packageName) && com.kwad.components.core.config.ComponentConfigManager.getInstance().isInstallDismissEnabled() && com.kwad.sdk.core.response.adinfo.AdInfoHelper.getDismissType(adInfo) == 1) {
                    tipsDialog.dismiss();
                }
            }
        }));
        errorLogger.addHandler(new JsCloseHandler(closeListener));
        errorLogger.addHandler(new JsFinishHandler(cardHelper));
        // These two are added through the secondary path rather than addHandler.
        errorLogger.addSecondaryHandler(new JsAdHandler(cardHelper));
        errorLogger.addSecondaryHandler(new JsPlayHandler(cardHelper));
    }

    private void showCard() {
        initWebView();
        // The timeout is posted right after loading starts, so the page has 1.5 seconds from the
        // start of loading to report a status.
        webView.loadUrl(tipsParams.url);
        // Hides the card unless the page reports a successful status in time.
        webView.postDelayed(getHideRunnable(), 1500L);
        // Clearing the background colour and its alpha leaves only the page content visible over
        // the dialog.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        webView.setVisibility(View.VISIBLE);
    }

    private Runnable getHideRunnable() {
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public final void run() {
                    hideCard();
                    if (getContext() != null) {
                        ToastUtil.showToast(getContext(), DownloadUtil.getErrorTip(getContext()));
                    }
                }
            };
        }
        return hideRunnable;
    }

    /**
     * Does nothing if no timeout was ever created, and removes only this runnable from the web
     * view's queue.
     */
    private void cancelHide() {
        Runnable runnable = hideRunnable;
        if (runnable != null) {
            webView.removeCallbacks(runnable);
        }
    }

    /**
     * Hides the view before releasing it, then destroys the bridge that was bound to it.
     */
    private void release() {
        webView.setVisibility(View.GONE);
        webView.release();
        releaseJsBridge();
    }

    @Override
    public final void onBind() {
        super.onBind();
        tipsDialog = params.tipsDialog;
        tipsParams = params.tipsParams;
        mAdTemplate = params.mAdTemplate;
        // Tapping the root container triggers onClick.
        params.mRootContainer.setOnClickListener(this);
        mApkDownloadHelper = params.mApkDownloadHelper;
        initCardHelper();
        showCard();
    }

    @Override
    public final void onClick(View v) {
        // Reports the close on every tap, unlike hideCard, which checks the installed flag first.
        AdLogReporter.reportClose(mAdTemplate);
        AdDialog adDialog = tipsDialog;
        if (adDialog != null) {
            adDialog.dismiss();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The web view and bridge are freed only here, not on unbind.
        release();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Stops a pending timeout from hiding the card or showing a toast after unbind.
        cancelHide();
    }
}
