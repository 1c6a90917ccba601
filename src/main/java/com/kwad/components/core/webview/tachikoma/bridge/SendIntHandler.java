/*
 * Pushes an int to web script. sendInt wraps the value in a TachikomaCallInfo and sends it through
 * BaseHandler.send, while handle only delegates to BaseHandler.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo;
import com.kwad.sdk.core.webview.model.JsCallback;

public final class SendIntHandler extends BaseHandler {
   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      super.handle(rawParams, jsCallback);
   }

   public final void sendInt(int value) {
      // A new object is made on each call, so a later send does not alter one already sent.
      TachikomaCallInfo callInfo = new TachikomaCallInfo();
      callInfo.value = value;
      super.send(callInfo);
   }

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 103);
   }
}
