/*
 * Parses web script params into a WebCardTemplateData and hands the result to the ResultCallback
 * given at construction.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements JsHandler {
   private ResultHandler.ResultCallback callback;

   public ResultHandler(ResultHandler.ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      WebCardTemplateData cardData = new WebCardTemplateData();

      // A JSON error is only logged; the callback still receives the object even when parsing
      // failed.
      try {
         cardData.parseJson(new JSONObject(rawParams));
      } catch (JSONException e) {
         LogManager.printStackTrace(e);
      }

      // With a null callback, handle does nothing after parsing. The JS callback is never answered
      // in either case.
      if (this.callback != null) {
         this.callback.onResult(cardData);
      }

   }

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 210);
   }

   @Override
   public final void onDestroy() {
   }

   public interface ResultCallback {
      void onResult(WebCardTemplateData data);
   }
}
