/*
 * Parses the raw params as JSON into a TkPageInfo and passes it to handleParams, which is empty
 * here and can be overridden. Malformed JSON is caught and printed, and handleParams is then
 * skipped. The callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkPageInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import strings.runtime.codec.text.impl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsHandler implements JsHandler {
   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      TkPageInfo info = new TkPageInfo();

      try {
         info.parseJson(new JSONObject(rawParams));
         this.handleParams(info);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   @NonNull
   @Override
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 128);
   }

   public void handleParams(TkPageInfo info) {
   }

   @Override
   public final void onDestroy() {
   }
}
