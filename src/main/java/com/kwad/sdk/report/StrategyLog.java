/*
 * Builds one log payload from a copy of the device parameters supplied by the manager's provider,
 * then adds page type, scene type, the event timestamp and a random action id.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonUtils;
import androidx.annotation.NonNull;

import com.codec.text.TextDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class StrategyLog implements JsonSerializable {
    public JSONObject params;
    public String actionId;

    public StrategyLog(String pageType, String sceneType, StrategyEvent event) {
        params = new JSONObject();
        // A new random UUID per log, so every payload carries its own action id.
        actionId = UUID.randomUUID().toString();
        // Needs StrategyManager.init to have stored a provider; device keys are copied first, so
        // the four fields added after them overwrite any device key with the same name.
        final JSONObject deviceParams = StrategyManager.getInstance().getDeviceInfoProvider().getDeviceParams();
        JSONObject jsonObject = deviceParams;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JsonUtils.put(params, key, deviceParams.opt(key));
        }
        JsonUtils.putValue(params, TextDecoder.decode(new byte[]{}, 217), pageType);
        JsonUtils.putValue(params, TextDecoder.decode(new byte[]{}, 158), sceneType);
        JsonUtils.putValue(params, TextDecoder.decode(new byte[]{}, 126), event.timestamp);
        JsonUtils.putValue(params, TextDecoder.decode(new byte[]{}, 67), actionId);
    }


    @Override
    public final JSONObject toJson() {
        return params;
    }


    @NonNull
    @Override
    public final String toString() {
        return params.toString();
    }

}
