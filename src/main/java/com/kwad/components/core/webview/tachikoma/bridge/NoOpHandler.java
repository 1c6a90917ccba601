/*
 * Registers a bridge key whose handle does nothing in this class. Subclasses can override handle,
 * while getKey and onDestroy are final.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

public class NoOpHandler implements JsHandler {
   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 0);
   }

   @Override
   public void handle(String rawParams, @NonNull JsCallback jsCallback) {
   }

   @Override
   public final void onDestroy() {
   }
}
