/*
 * Extends BaseHandler with nothing but its own bridge key; all other behavior is inherited.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import strings.runtime.codec.text.impl.StringDecoder;

public class PlaceholderHandler extends BaseHandler {
   @NonNull
   @Override
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 184);
   }
}
