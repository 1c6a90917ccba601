/*
 * Pushes a list of ad templates to the script side under this bridge's key: sendAdTemplates wraps
 * the list in an AdResultData and hands it to the inherited sendData as an AdResultHandler.Result.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.guard.text.StrDecoder;
import com.kwad.components.core.webview.jshandler.AdResultHandler;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class AdListJsHandler extends BridgeHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StrDecoder.decode(new byte[]{}, 147);
    }

    /**
     * Nothing filters the list here, so an empty list is still sent.
     */
    public final void sendAdTemplates(@NonNull List<AdTemplate> adTemplates) {
        AdResultData adResultData = new AdResultData();
        adResultData.setAdTemplateList(adTemplates);
        sendData(new AdResultHandler.Result(adResultData));
    }
}
