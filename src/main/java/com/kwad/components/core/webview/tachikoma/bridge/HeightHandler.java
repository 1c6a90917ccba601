/*
 * Answers a web script request with a height taken from a HeightProvider. handle asks the provider
 * for getHeight, wraps the int in HeightResult and calls onSuccess. With a null provider, no
 * callback is made at all. HeightResult serializes outward only: toJson writes the height under
 * one decoded key, and parseJson ignores its input.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.text.codec.Strings;
import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.text.impl.StringDecoder;

import org.json.JSONObject;

public final class HeightHandler extends BaseHandler {
   private final HeightProvider heightProvider;

   public HeightHandler(HeightProvider provider) {
      this.heightProvider = provider;
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      HeightResult result = new HeightResult();
      if (this.heightProvider != null) {
         // getHeight is marked @MainThread, so when a provider is set, handle must run on the main
         // thread.
         result.height = this.heightProvider.getHeight();
         jsCallback.onSuccess(result);
      }
   }

   @NonNull
   @Override
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 119);
   }

   @Override
   public final void onDestroy() {
   }

   /**
    * Supplied by the owner and queried once per handle request.
    */
   public interface HeightProvider {
      @MainThread
      int getHeight();
   }

   public static final class HeightResult implements JsonSerializable {
      public int height;

      private HeightResult() {
      }

      @Override
      public final void parseJson(@Nullable JSONObject params) {
      }

      @Override
      public final JSONObject toJson() {
         JSONObject objs = new JSONObject();
         JsonUtils.putValue(objs, Strings.decode(new byte[]{}, 220), this.height);
         return objs;
      }
   }
}
