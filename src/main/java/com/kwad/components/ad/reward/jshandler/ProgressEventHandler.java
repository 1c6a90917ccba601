/*
 * Forwards progress data to script: dispatchEvent passes a TachikomaInfo2 unchanged to the
 * inherited sendData, under the key built in getKey.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.guard.text.StrDecoder;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;

public final class ProgressEventHandler extends BridgeHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StrDecoder.decode(new byte[]{}, 4);
    }

    public final void dispatchEvent(TachikomaInfo2 tkInfo2) {
        super.sendData(tkInfo2);
    }
}
