/*
 * Answers every web script request with SdkConfigHelper.getConfigData() and ignores the raw
 * params. It keeps no state, so onDestroy has nothing to release.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

public final class ConfigHandler implements JsHandler {
   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      jsCallback.onSuccess(SdkConfigHelper.getConfigData());
   }

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 10);
   }

   @Override
   public final void onDestroy() {
   }
}
