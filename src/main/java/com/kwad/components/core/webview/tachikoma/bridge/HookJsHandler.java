/*
 * Turns a web script call into a plain hook. handle ignores the params and the callback and calls
 * onInvoke, which does nothing here and which subclasses may override. No reply is ever sent to
 * the callback.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import strings.runtime.codec.text.impl.StringDecoder;

public class HookJsHandler implements JsHandler {
   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      this.onInvoke();
   }

   @NonNull
   @Override
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 95);
   }

   public void onInvoke() {
   }

   @Override
   public final void onDestroy() {
   }
}
