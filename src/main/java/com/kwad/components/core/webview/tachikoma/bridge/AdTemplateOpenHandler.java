/*
 * Opens an ad landing page when web script asks. handle reads an optional ad JSON string from the
 * params. If that parses to a template with at least one ad info entry, that template is opened;
 * otherwise the template given at construction is used. The page is launched through
 * AdLaunchManager with the WebView's Context, and then onSuccess(null) is returned. Any exception
 * is logged, and no callback is sent.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.components.core.launch.landing.AdLaunchManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.BridgeContext;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.core.log.LogManager;

import strings.runtime.codec.text.impl.StringDecoder;

import org.json.JSONObject;

public final class AdTemplateOpenHandler implements JsHandler {
   public final BridgeContext bridgeContext;
   private AdTemplate mAdTemplate;

   public AdTemplateOpenHandler(@NonNull BridgeContext bridgeContext, @NonNull AdTemplate adTemplate) {
      this.bridgeContext = bridgeContext;
      this.mAdTemplate = adTemplate;
   }

   private void openLandingPage(AdTemplate adTemplate) {
      // Sets the flag on the template object itself, so the constructor template keeps it set
      // after it has been opened once.
      adTemplate.mIsForceJumpLandingPage = true;
      // Launch options: page type 1, forced jump, confirmation skipped and auto download off.
      AdLaunchManager.Params params = new AdLaunchManager.Params(this.bridgeContext.webView.getContext()).setTemplate(adTemplate).setPageType(1).setForceJump(true).setSkipConfirm(true).setAutoDownload(false);
      AdLaunchManager.launchLandingPage(params);
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      try {
         JSONObject params = new JSONObject(rawParams);
         AdTemplate ads = new AdTemplate();
         // The key tested with has() and the key read with getString() come from separate decode
         // calls. When the key is absent, ads stays a freshly constructed template.
         if (params.has(Strings.decode(new byte[]{}, 21))) {
            String adStr = params.getString(StringDecoder.decode(new byte[]{}, 146));
            ads.parseJson(new JSONObject(adStr));
         }

         // A parsed template with no ad entries falls back to mAdTemplate.
         if (ads.adInfoList.size() != 0) {
            this.openLandingPage(ads);
         } else {
            this.openLandingPage(this.mAdTemplate);
         }

         jsCallback.onSuccess(null);
      } catch (Exception e) {
         LogManager.printStackTrace(e);
      }

   }

   @NonNull
   @Override
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 111);
   }

   @Override
   public final void onDestroy() {
   }
}
