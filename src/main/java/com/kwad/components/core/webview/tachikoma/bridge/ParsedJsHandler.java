/*
 * Abstract base that parses the raw params into a ParsedInfo and hands it to the subclass's
 * handleParams. Malformed JSON is caught and printed, which skips handleParams, and the callback
 * is never used. handle, getKey and onDestroy are final, so a subclass only supplies handleParams.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.components.core.webview.tachikoma.model.ParsedInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParsedJsHandler implements JsHandler {
   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      ParsedInfo info = new ParsedInfo();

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
      return Strings.decode(new byte[]{}, 85);
   }

   public abstract void handleParams(ParsedInfo info);

   @Override
   public final void onDestroy() {
   }
}
