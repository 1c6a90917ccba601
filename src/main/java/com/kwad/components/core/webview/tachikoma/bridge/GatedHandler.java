/*
 * Sends TachikomaFlags to web script through BaseHandler.send, but only while the enable flag is
 * set. handle only delegates to BaseHandler.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.components.core.webview.tachikoma.model.TachikomaFlags;
import com.kwad.sdk.core.webview.model.JsCallback;

public final class GatedHandler extends BaseHandler {
   /**
    * Private and never reassigned in this class, so sendIfEnabled always sends.
    */
   private boolean enable = true;

   public final void sendIfEnabled(TachikomaFlags flagsInfo) {
      if (this.enable) {
         super.send(flagsInfo);
      }

   }

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 168);
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      super.handle(rawParams, jsCallback);
   }
}
