/*
 * Reports mute state to web script both on request and by push. handle delegates to BaseHandler,
 * then answers with a StateInfo whose muted field holds the checker's result, if a MuteChecker was
 * set. Without a checker, there is no direct answer. sendMuteState pushes a StateInfo built by the
 * caller through BaseHandler.send.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.text.codec.Strings;
import com.kwad.components.core.webview.tachikoma.model.StateInfo;
import com.kwad.sdk.core.webview.model.JsCallback;

public final class MuteHandler extends BaseHandler {
   private MuteHandler.MuteChecker muteChecker;

   public final void setMuteChecker(MuteHandler.MuteChecker checker) {
      this.muteChecker = checker;
   }

   public final void sendMuteState(StateInfo stateInfo) {
      super.send(stateInfo);
   }

   @NonNull
   @Override
   public final String getKey() {
      return Strings.decode(new byte[]{}, 7);
   }

   @Override
   public final void handle(String rawParams, @NonNull JsCallback jsCallback) {
      super.handle(rawParams, jsCallback);
      if (this.muteChecker != null) {
         StateInfo stateInfo = new StateInfo();
         stateInfo.muted = this.muteChecker.isMuted();
         jsCallback.onSuccess(stateInfo);
      }

   }

   public interface MuteChecker {
      boolean isMuted();
   }
}
