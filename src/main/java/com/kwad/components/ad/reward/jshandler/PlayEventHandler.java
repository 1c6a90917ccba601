/*
 * Forwards scene information to script: dispatchEvent passes a TkSceneInfo unchanged to the
 * inherited sendData, under the key built in getKey.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.bridge.BridgeHandler;
import com.kwad.components.core.webview.tachikoma.model.TkSceneInfo;

import guard.string.codec.core.text.StringDecoder;

public final class PlayEventHandler extends BridgeHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 194);
    }

    public final void dispatchEvent(TkSceneInfo info) {
        super.sendData(info);
    }
}
