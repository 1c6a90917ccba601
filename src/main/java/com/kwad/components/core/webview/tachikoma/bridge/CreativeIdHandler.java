/*
 * Relays creative ids from AdLaunchManager back to web script. handle stores the callback and
 * registers creativeListener with AdLaunchManager. Each later onCreativeId wraps the id in
 * CreativeIdParams and calls onSuccess on the UI thread. Only the most recent callback is kept,
 * since each handle call overwrites it. onDestroy unregisters the listener.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.text.codec.Strings;
import com.kwad.components.core.launch.landing.AdLaunchManager;
import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import strings.runtime.codec.text.impl.StringDecoder;

import org.json.JSONObject;

public final class CreativeIdHandler extends BaseHandler {
   /**
    * Set by handle; until it is set, incoming creative ids are dropped.
    */
   private JsCallback jsCallback;
   public CreativeIdHandler.CreativeListener creativeListener = new CreativeIdHandler.CreativeListener() {
      @Override
      public final void onCreativeId(long creativeId) {
         if (CreativeIdHandler.this.jsCallback != null) {
            // Posted so the callback runs on the UI thread whichever thread reports the id. The
            // field is read again when the task runs, so it uses whatever callback is current at
            // that moment.
            ThreadUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  CreativeIdParams params = new CreativeIdParams();
                  params.creativeId = creativeId;
                  CreativeIdHandler.this.jsCallback.onSuccess(params);
               }
            });
         }
      }
   };

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 128);
   }

   @Override
   public final void onDestroy() {
      AdLaunchManager.removeCreativeListener(this.creativeListener);
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      this.jsCallback = jsCallback;
      // Paired with removeCreativeListener in onDestroy.
      AdLaunchManager.addCreativeListener(this.creativeListener);
   }

   public interface CreativeListener {
      void onCreativeId(long creativeId);
   }

   /**
    * Serialized outward only: toJson writes creativeId under one decoded key, and parseJson reads
    * nothing.
    */
   public static final class CreativeIdParams implements JsonSerializable {
      public long creativeId;

      private CreativeIdParams() {
      }

      @Override
      public final void parseJson(@Nullable JSONObject params) {
      }

      @Override
      public final JSONObject toJson() {
         JSONObject objs = new JSONObject();
         JsonUtils.putValue(objs, StringDecoder.decode(new byte[]{}, 178), this.creativeId);
         return objs;
      }
   }
}
