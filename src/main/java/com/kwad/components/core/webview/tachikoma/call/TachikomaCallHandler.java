/*
 * Adapts a JsMethod call into a parsed JsHandlerCallback for subclasses. call takes the first
 * argument when it is a String, or a decoded fallback string otherwise. It parses that string as
 * JSON into a JsHandlerCallback and passes it to handleParams. Any Throwable, from bad JSON or
 * from handleParams, is logged, and call always returns null.
 */
package com.kwad.components.core.webview.tachikoma.call;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsCallHandler;
import com.kwad.sdk.components.JsMethod;
import com.kwad.sdk.core.log.LogManager;

import strings.runtime.codec.text.impl.StringDecoder;

import org.json.JSONObject;

public abstract class TachikomaCallHandler implements JsMethod {
   @Override
   public final Object call(@Nullable Object... args) {
      try {
         String rawParams;
         // Both variables start as the fallback, and only a String in args[0] replaces it. For
         // example, call(42) or call() keeps the fallback.
         String fallbackParams = rawParams = StringDecoder.decode(new byte[]{}, 60);
         if (args != null && args.length > 0 && args[0] instanceof String) {
            rawParams = (String)args[0];
         } else {
            rawParams = fallbackParams;
         }

         JsCallHandler.JsHandlerCallback callback = new JsCallHandler.JsHandlerCallback();
         callback.parseJson(new JSONObject(rawParams));
         this.handleParams(callback);
      } catch (Throwable e) {
         LogManager.printStackTraceOnly(e);
      }

      return null;
   }

   public abstract void handleParams(JsCallHandler.JsHandlerCallback callback);
}
