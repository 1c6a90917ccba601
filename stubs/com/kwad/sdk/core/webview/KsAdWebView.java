// Stand-in for the Kuaishou SDK's ad web view (SDK not served): a plain WebView and the listener
// contracts its users hand around.
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class KsAdWebView extends WebView {
    public KsAdWebView(Context context) {
        super(context);
    }

    public KsAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        destroy();
    }

    public interface LoadListener {
        void onSuccess();

        void onFailed();
    }

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    public interface WebViewListener {
    }
}
