/*
 * Exchanges visibility status with web script. sendVisibility maps true to status 1 and false to
 * status 2 and pushes the value as StatusParams. handle delegates to BaseHandler, then notifies a
 * registered StatusListener, passing this handler. onDestroy clears the listener after BaseHandler
 * cleanup, so later handle calls notify nobody.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;

public final class StatusHandler extends BaseHandler {
   private StatusHandler.StatusListener listener;

   public final void setListener(StatusHandler.StatusListener listener) {
      this.listener = listener;
   }

   public final void sendVisibility(boolean visible) {
      // For example, sendVisibility(false) sends status 2; no values other than 1 and 2 are
      // produced.
      int status;
      if (visible) {
         status = 1;
      } else {
         status = 2;
      }

      StatusHandler.StatusParams params = new StatusHandler.StatusParams();
      params.status = status;
      this.send(params);
   }

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 149);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.listener = null;
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      super.handle(rawParams, jsCallback);
      if (this.listener != null) {
         this.listener.onStatusChanged(this);
      }

   }

   @KsJson
   public static class StatusParams extends JsonModel {
      public int status;
   }

   public interface StatusListener {
      void onStatusChanged(StatusHandler handler);
   }
}
