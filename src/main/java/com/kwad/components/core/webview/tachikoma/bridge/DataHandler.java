/*
 * Pushes DataInfo objects to web script through BaseHandler.send, adding only a typed sendData
 * method and its own key.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.DataInfo;

import strings.runtime.codec.text.impl.StringDecoder;

public final class DataHandler extends BaseHandler {
   public final void sendData(DataInfo info) {
      super.send(info);
   }

   @NonNull
   @Override
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 208);
   }
}
