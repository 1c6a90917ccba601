/*
 * Tells script whether something is ready: sendStatus encodes the boolean as an int in StatusData
 * and passes it to the inherited sendData.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.guard.text.StrDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeHandler;
import com.kwad.sdk.core.response.base.JsonModel;

public final class StatusJsHandler extends BridgeHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StrDecoder.decode(new byte[]{}, 140);
    }

    public final void sendStatus(boolean isReady) {
        StatusData statusData = new StatusData();
        // true becomes 1 and false becomes 0, so the script side receives a number rather than a
        // boolean.
        statusData.status = isReady ? 1 : 0;
        sendData(statusData);
    }

    @KsJson
    public static class StatusData extends JsonModel {
        public int status;
    }
}
