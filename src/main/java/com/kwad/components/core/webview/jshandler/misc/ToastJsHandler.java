/*
 * Copies a text value sent from web script onto the device clipboard and reports the outcome
 * through the JS callback. handle parses the raw JSON into ToastParams and passes its text to
 * ClipboardUtil.copyText. It then answers with onSuccess(null), or with onError(-1, ...) when the
 * copy returns false. Once the weakly held Context is gone, calls do nothing, and any thrown
 * exception is swallowed with no callback sent.
 */
package com.kwad.components.core.webview.jshandler.misc;

import android.content.Context;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.utils.ClipboardUtil;

import java.lang.ref.WeakReference;

import strings.runtime.codec.text.impl.StringDecoder;

import org.json.JSONObject;

public final class ToastJsHandler implements JsHandler {
   /**
    * Held weakly so the handler does not keep the Context alive; get() can return null after the
    * Context is collected.
    */
   private final WeakReference<Context> contextRef;

   public ToastJsHandler(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      try {
         Context context = this.contextRef.get() != null ? this.contextRef.get() : null;
         if (context != null) {
            ToastJsHandler.ToastParams params = new ToastJsHandler.ToastParams();
            params.parseJson(new JSONObject(rawParams));
            // The clipboard label comes from a decoded constant. A false return takes the error
            // path with code -1.
            if (ClipboardUtil.copyText(context, Strings.decode(new byte[]{}, 241), params.text)) {
               jsCallback.onSuccess(null);
            } else {
               jsCallback.onError(-1, StringDecoder.decode(new byte[]{}, 121));
            }
         }
      } catch (Throwable e) {
      }

   }

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 108);
   }

   @Override
   public final void onDestroy() {
   }

   @KsJson
   public static class ToastParams extends JsonModel {
      public String text;
   }
}
