/*
 * Loads a URL taken from the ad template into a web view and attaches a JavaScript bridge with a
 * fixed set of handlers. J takes the template from the presenter's model and enables bC on the
 * view's client config. as() then builds the shared object cA, and au() creates the bridge and
 * exposes it to page script before loadUrl runs. onDestroy tears down the bridge and the view's
 * activity hooks.
 */
package com.kwad.components.core.page.c;

import android.annotation.SuppressLint;

import com.kwad.components.core.webview.jshandler.af;
import com.kwad.components.core.webview.jshandler.ai;
import com.kwad.components.core.webview.jshandler.am;
import com.kwad.components.core.webview.jshandler.as;
import com.kwad.components.core.webview.jshandler.n;
import com.kwad.components.core.webview.jshandler.o;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.response.adinfo.a;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.mvp.Presenter;

import strings.protect.runtime.decode.impl.StringDecoder;

public final class b extends Presenter {

	private AdTemplate mAdTemplate;
	private KsAdWebView mAdWebView;

	private com.kwad.components.core.webview.a_2 cz;
	private b_2 cA;

	private void a(com.kwad.components.core.webview.a_2 jsBridge) {
		jsBridge.a(new af(cA));
		jsBridge.a(new ai(cA));

		// Built with the same URL that J loads into the view.
		final as kSBiddingJsHandler = new as(cG, a.aS(com.kwad.sdk.core.response.b.e.el(mAdTemplate)));
		jsBridge.a(kSBiddingJsHandler);
		jsBridge.a(new am(cA));

		jsBridge.b(new o(cA));
		jsBridge.b(new n(cA));
	}

	private as.b cG = new as.b() {
		@Override
		public final void a(as.a resultInfo) {
		}
	};

	private void as() {
		cA = new b_2();
		cA.setAdTemplate(mAdTemplate);
		cA.mScreenOrientation = 0;
		cA.Qg = mAdWebView;
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
	private void au() {
		// Destroys any bridge left from an earlier bind first, so a repeated J does not leave the
		// old bridge undestroyed.
		av();
		final com.kwad.components.core.webview.a_2 kSJsBridge = new com.kwad.components.core.webview.a_2(mAdWebView);
		cz = kSJsBridge;
		a(kSJsBridge);
		mAdWebView.addJavascriptInterface(cz, StringDecoder.decode(new byte[]{}, 42));
	}

	private void av() {
		if (cz != null) {
			cz.destroy();
			cz = null;
		}
	}

	@Override
	public final void J() {
		super.J();
		mAdTemplate = ((com.kwad.components.core.page.recycle.e) MI()).adTemplate;
		mAdWebView = getRootView().findViewById(R.id.ksad_video_webView);

		final com.kwad.sdk.core.webview.a.c.a clientConfig = mAdWebView.getClientConfig()
				.bC(true)
				.eJ(mAdTemplate);
		mAdWebView.setClientConfig(clientConfig);

		// as() must run before au(), because every handler built in a() takes cA.
		as();
		au();

		// The bridge is exposed before loadUrl, so script on the first page load can reach it.
		mAdWebView.loadUrl(a.aS(com.kwad.sdk.core.response.b.e.el(mAdTemplate)));
		mAdWebView.onActivityCreate();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		av();
		// The null check lets onDestroy run without a prior J; nulling the field keeps a second
		// call from touching the view again.
		if (mAdWebView != null) {
			mAdWebView.onActivityDestroy();
			mAdWebView = null;
		}
	}

}
