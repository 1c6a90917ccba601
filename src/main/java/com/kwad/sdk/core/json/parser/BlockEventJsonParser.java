/*
 * Reads and writes a BlockEvent as JSON: its timing numbers, activity and process names, and a
 * list of stack-trace snapshots. parseJson and toJson cast the model and delegate to readFields
 * and writeFields. readFields replaces the fields in place. writeFields adds keys to the given
 * object, or to a new one, and returns it. Each snapshot parses its own entry through
 * BlockEventSnapshot.parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        readFields((BlockEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((BlockEvent) jsonModel, jsonObject);
    }

    /**
     * 读取字段信息.
     */
    private static void readFields(BlockEvent blockEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 when the key is missing or not numeric.
        blockEvent.blockDuration = jsonObject.optLong(lerq.oOOOoOOO(new byte[]{}, 234));
        // The fallback is parsed from the returned string with new Long on every read, even when
        // the key is present, so that string must be valid long text or NumberFormatException is
        // thrown.
        blockEvent.blockTimeThreshold = jsonObject.optLong(oOOOoOOO.oOOOoOOO(new byte[]{}, 56), new Long(
                oOOOoOOO.oOOOoOOO(new byte[]{}, 173)));
        blockEvent.blockLoopInterval = jsonObject.optLong(oOOOoOOO.oOOOoOOO(new byte[]{}, 145), new Long(
                oOOOoOOO.oOOOoOOO(new byte[]{}, 237)));
        blockEvent.calcBlockOverhead = jsonObject.optLong(lerq.oOOOoOOO(new byte[]{}, 117));
        blockEvent.currentActivity = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jsonObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is always replaced with a fresh one, so a missing or non-array key leaves an
        // empty list rather than the old samples.
        blockEvent.stackTraceSample = new java.util.ArrayList();
        JSONArray sampleArray = jsonObject.optJSONArray(oOOOoOOO.oOOOoOOO(new byte[]{}, 208));
        if (sampleArray != null) {
            for (int i = 0; i < sampleArray.length(); i++) {
                BlockEvent.BlockEventSnapshot blockEventSnapshot = new BlockEvent.BlockEventSnapshot();
                // optJSONObject returns null for an entry that is not an object; that null is
                // passed on and a snapshot is still appended, so the list always has as many
                // elements as the array.
                blockEventSnapshot.parseJson(sampleArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(blockEventSnapshot);
            }
        }
    }

    /**
     * 写入字段信息.
     */
    private static JSONObject writeFields(BlockEvent blockEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero duration and zero overhead are omitted, but the two interval values below are
        // written even when zero.
        if (blockEvent.blockDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 116), 
                    blockEvent.blockDuration);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 225), 
                blockEvent.blockTimeThreshold);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 56), 
                blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 63),
                    blockEvent.calcBlockOverhead);
        }
        if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 183), 
                    blockEvent.currentActivity);
        }
        if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 198),
                    blockEvent.processName);
        }
        // The sample list is handed over without a null or empty check.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 198), 
                blockEvent.stackTraceSample);
        return jsonObject;
    }
}
