/*
 * Pushes an ad's status info to web script, both on request and whenever an observed Observable
 * reports a change. handle delegates to BaseHandler.handle first, then sends the template's
 * current mAdStatusInfo. update forwards each non-null AdStatusInfo notification through the same
 * send path.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.model.JsCallback;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusObserver extends BaseHandler implements Observer {
   private AdTemplate mAdTemplate;

   public AdStatusObserver(AdTemplate adTemplate) {
      this.mAdTemplate = adTemplate;
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      super.handle(rawParams, jsCallback);
      this.send(this.mAdTemplate.mAdStatusInfo);
   }

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 140);
   }

   @Override
   public final void update(Observable observable, Object data) {
      // The cast throws ClassCastException if the Observable delivers anything other than an
      // AdStatusInfo; null data is ignored.
      AdStatusInfo info = (AdStatusInfo)data;
      if (info != null) {
         this.send(info);
      }
   }
}
