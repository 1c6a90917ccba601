/*
 * Answers every web script request with the DisplayInfo fixed at construction and ignores the raw
 * params. The handler holds no other state.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.DisplayInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import strings.runtime.codec.text.impl.StringDecoder;

public final class ValueHandler implements JsHandler {
   private DisplayInfo value;

   public ValueHandler(DisplayInfo info) {
      this.value = info;
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      // With a null DisplayInfo, the request gets no reply at all, neither success nor error.
      if (this.value != null) {
         jsCallback.onSuccess(this.value);
      }

   }

   @NonNull
   @Override
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 176);
   }

   @Override
   public final void onDestroy() {
   }
}
