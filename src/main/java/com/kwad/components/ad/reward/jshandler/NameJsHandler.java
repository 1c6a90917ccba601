/*
 * Sends a fixed name value to the script side under this bridge's key. sendName builds a fresh
 * NameData, whose name field is set from a decoded constant, and passes it to the inherited
 * sendData.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeHandler;
import com.kwad.sdk.core.response.base.JsonModel;

import guard.string.codec.core.text.StringDecoder;

public final class NameJsHandler extends BridgeHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 162);
    }

    public final void sendName() {
        sendData(new NameData());
    }

    @KsJson
    public static class NameData extends JsonModel {
        public String name = StringDecoder.decode(new byte[]{}, 41);
    }
}
