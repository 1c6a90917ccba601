/*
 * WebView client for ad pages that reports page start, finish, navigation and errors to
 * WebViewLoadReporter and to listeners held in a ClientConfig, and decides which navigations the
 * WebView may load itself. shouldOverrideUrlLoading blocks navigation once the config's timeout
 * window is over, gives an optional UrlInterceptor first refusal, then lets shouldInterceptUrl
 * open some schemes through an Intent, pass URLs to handleDownload, or block web URLs. Without a
 * config every navigation is overridden. destroy releases the config's references and detaches it,
 * after which callbacks skip all listener calls.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.obfuscation.text.ByteStringDecoder;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.download.util.DeepLinkLauncher;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache2.WebViewLoadReporter;

import obfuscator.runtime.strings.codec.decoder.StringDecoder;

public class AdWebViewClient extends BaseWebViewClient {
    private ClientConfig clientConfig;

    /**
     * DeepLinkLauncher's result decides the outcome: 1 fires onSuccess and logs a deeplink
     * success; any other value fires onFailed, and only -1 also logs a failure, so 0 fails without
     * a log. The result is returned unchanged.
     */
    public static int handleDownload(@NonNull ClientConfig clientConfig, String downloadUrl) {
        int result = DeepLinkLauncher.openUriSilently(clientConfig.getContext(), downloadUrl);
        int isClick = result;
        if (isClick == 1) {
            if (clientConfig.getLoadListener() != null) {
                clientConfig.getLoadListener().onSuccess();
            }
            AdLogReporter.reportDeeplinkSuccess(clientConfig.getAdTemplate(),
                    "",
                    2,
                    null);
        } else {
            if (clientConfig.getLoadListener() != null) {
                clientConfig.getLoadListener().onFailed();
            }
            if (isClick == -1) {
                AdLogReporter.reportDeeplinkFailed(clientConfig.getAdTemplate(),
                        "",
                        2,
                        null);
            }
        }
        return isClick;
    }

    /**
     * Returns true when the URL was handled here or must not load in the WebView, and false when
     * the WebView should load it; the checks run in a fixed order, so an earlier prefix match
     * wins.
     */
    private boolean shouldInterceptUrl(String url) {
        try {
            // URLs with either of these two prefixes are left to the WebView.
            if (url.startsWith(ByteStringDecoder.decode(new byte[]{}, 123)) || url.startsWith(StringDecoder.decode(new byte[]{}, 60))) {
                return false;
            }
            if (url.startsWith(ByteStringDecoder.decode(new byte[]{}, 128)) || url.startsWith(ByteStringDecoder.decode(new byte[]{}, 35))) {
                // Even without a config this URL counts as handled, so nothing loads and no
                // activity is started.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 174), Uri.parse(url));
                if (clientConfig != null) {
                    clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            if (clientConfig != null) {
                // With downloads enabled, every remaining URL is consumed by handleDownload
                // whatever its result, so the isHttpUrl check below runs only when downloads are
                // off.
                if (clientConfig.isDownloadEnabled()) {
                    handleDownload(clientConfig,
                            url);
                    return true;
                }
                // With downloads off, web-style URLs are consumed; anything else falls through to
                // false.
                if (isHttpUrl(url)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null url failing on startsWith or startActivity finding no
            // handler, is logged and the URL is left to the WebView.
            LogManager.printStackTrace(e);
        }
        return false;
    }

    /**
     * Returns false for null or empty input; otherwise true when the URL starts with any of the
     * four checked prefixes.
     */
    private static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!(url.startsWith(ByteStringDecoder.decode(new byte[]{}, 244)) || url.startsWith(StringDecoder.decode(new byte[]{}, 149)) || url.startsWith(ByteStringDecoder.decode(new byte[]{}, 34)))) {
            if (url.startsWith(StringDecoder.decode(new byte[]{}, 41))) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final void setUniqueId(String uniqueId) {
        // This id keys every load event recorded through WebViewLoadReporter.
        mUniqueId = uniqueId;
    }

    /**
     * Clears the config's listeners, context and template, then drops it so later callbacks skip
     * listener calls; a second call does nothing.
     */
    public final void destroy() {
        if (clientConfig != null) {
            clientConfig.release();
            clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The load event is recorded before the listener runs and even when there is no config.
        WebViewLoadReporter.recordLoadEvent(mUniqueId, ByteStringDecoder.decode(new byte[]{}, 48));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        WebViewLoadReporter.recordLoadEvent(mUniqueId, StringDecoder.decode(new byte[]{}, 90));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onPageStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // The error code is logged before listeners run.
        LogManager.d(StringDecoder.decode(new byte[]{}, 234), ByteStringDecoder.decode(new byte[]{}, 0) + errorCode);
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        // The failure is reported whether or not a config is set.
        WebViewLoadReporter.reportLoadFailure(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // On API 26 and above, a renderer that crashed is reported as handled by returning true,
        // so the app process is not terminated; a renderer stopped by the system, and every other
        // case, goes to the base class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (detail != null && detail.didCrash()) {
                return true;
            }
        }
        return super.onRenderProcessGone(view, detail);
    }

    public final void setClientConfig(ClientConfig config) {
        clientConfig = config;
        // The config must be non-null, since its hybrid-load flag is read at once; the flag is
        // copied only here, so later changes to it are not seen.
        setNeedHybridLoad(config.isHybridLoadEnabled());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true to stop the WebView from loading the URL; a missing config overrides every
        // URL.
        LogManager.w(StringDecoder.decode(new byte[]{}, 235), ByteStringDecoder.decode(new byte[]{}, 254) + url);
        WebViewLoadReporter.recordLoadEvent(mUniqueId, ByteStringDecoder.decode(new byte[]{}, 249));
        if (clientConfig != null) {
            // With the timeout enabled, an expired window or a load that never started blocks all
            // navigation.
            if (!clientConfig.isWithinTimeout()) {
                return true;
            }
            // A non-null interceptor that returns true takes the URL before the built-in scheme
            // handling runs.
            if (clientConfig.getUrlInterceptor() != null && clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            if (!shouldInterceptUrl(url)) {
                // Only URLs that shouldInterceptUrl declines reach the base class.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        return true;
    }

    /**
     * Builder-style holder of the context, ad template, listeners and flags read by
     * AdWebViewClient; most setters return this for chaining.
     */
    public static final class ClientConfig {
        private AdTemplate mAdTemplate;
        private Context mContext;
        private boolean logReportEnabled;
        private boolean hybridEnabled;
        private boolean timeoutEnabled;
        private int reportType;
        private KsAdWebView.LoadListener loadListener;
        private KsAdWebView.PageListener pageListener;
        private KsAdWebView.UrlInterceptor urlInterceptor;
        private KsAdWebView.WebViewListener webViewListener;

        private boolean loadingEnabled = true;
        private boolean downloadEnabled = true;
        private boolean hybridLoadEnabled = true;
        /**
         * Timeout window in seconds; 600 allows ten minutes from loadStartTime.
         */
        private long timeoutSeconds = 600L;
        /**
         * Zero means no load has started, so with the timeout enabled isWithinTimeout returns
         * false until a positive start time is set.
         */
        private long loadStartTime = 0L;

        public ClientConfig(Context context) {
            timeoutEnabled = false;
            mContext = context;
        }

        private boolean isTimeoutEnabled() {
            return timeoutEnabled;
        }

        public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return urlInterceptor;
        }

        public final boolean isDownloadEnabled() {
            return downloadEnabled;
        }

        public final boolean isHybridLoadEnabled() {
            return hybridLoadEnabled;
        }

        public final boolean isLoadingEnabled() {
            return loadingEnabled;
        }

        public final boolean isHybridEnabled() {
            return hybridEnabled;
        }

        // With the timeout enabled, only a started load that is still within the timeout counts.
        public final boolean isWithinTimeout() {
            if (isTimeoutEnabled()) {
                long timeDiff = System.currentTimeMillis() - loadStartTime;
                // With start 1,000,000 ms and now 1,600,000 ms the difference is 600,000, equal to
                // 600 × 1000, so navigation is still allowed; one more millisecond ends it.
                return loadStartTime > 0 && timeDiff <= timeoutSeconds * 1000L;
            }
            return true;
        }

        public final boolean isDownloadAd() {
            // Without a template this returns false instead of reading ad info.
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isKsUaPattern(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        public final boolean isLandingPageAd() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isUnionMark(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        public final ClientConfig setUrlInterceptor(KsAdWebView.UrlInterceptor urlInterceptor) {
            this.urlInterceptor = urlInterceptor;
            return this;
        }

        /**
         * The value must be in System.currentTimeMillis units, because isWithinTimeout subtracts
         * it from the current time.
         */
        public final void setLoadStartTime(long startTime) {
            loadStartTime = startTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final ClientConfig setDownloadEnabled(boolean enabled) {
            downloadEnabled = enabled;
            return this;
        }

        public final ClientConfig setLoadingEnabled(boolean loadingEnabled) {
            ClientConfig.this.loadingEnabled = loadingEnabled;
            return this;
        }

        public final ClientConfig enableHybrid(boolean enabled) {
            hybridEnabled = true;
            return this;
        }

        public final ClientConfig enableTimeout(boolean enabled) {
            timeoutEnabled = true;
            return this;
        }

        public final ClientConfig enableLogReport(boolean enabled) {
            logReportEnabled = true;
            return this;
        }

        public final ClientConfig setWebViewListener(KsAdWebView.WebViewListener webViewListener) {
            this.webViewListener = webViewListener;
            return this;
        }

        public final ClientConfig setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return mAdTemplate;
        }

        public final Context getContext() {
            return mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return pageListener;
        }

        public final KsAdWebView.LoadListener getLoadListener() {
            return loadListener;
        }

        public final AdLogBuilder createLogBuilder() {
            // The log flag is sent as 1 when reporting is enabled and 0 otherwise.
            return AdLogBuilder.create().setReportType(reportType).setLogEnabled(logReportEnabled ? 1 : 0);
        }

        public final KsAdWebView.WebViewListener getWebViewListener() {
            return webViewListener;
        }

        /**
         * Only references are cleared; flags, reportType, timeout and start time keep their
         * values, and getContext returns null afterwards.
         */
        public final void release() {
            loadListener = null;
            urlInterceptor = null;
            webViewListener = null;
            pageListener = null;
            mContext = null;
            mAdTemplate = null;
        }

        public final ClientConfig setLoadListener(KsAdWebView.LoadListener listener) {
            loadListener = listener;
            return this;
        }
    }
}
