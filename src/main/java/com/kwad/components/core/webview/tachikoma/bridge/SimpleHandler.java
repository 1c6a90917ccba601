/*
 * Parses the raw params as JSON into a TachikomaTemplate and passes it to handleParams, which is
 * empty here and open to override. Malformed JSON is caught and printed, and handleParams is
 * skipped. The callback is never answered, and handle, getKey and onDestroy are final.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplate;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleHandler implements JsHandler {
   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      TachikomaTemplate info = new TachikomaTemplate();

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
      return Strings.decode(new byte[]{}, 117);
   }

   public void handleParams(TachikomaTemplate info) {
   }

   @Override
   public final void onDestroy() {
   }
}
