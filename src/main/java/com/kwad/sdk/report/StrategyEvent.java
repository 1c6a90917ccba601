/*
 * Describes one page event to report, created with its timestamp and filled by chained setters.
 * The probability is set afterwards from the rule that matched the event, and toJson writes every
 * field plus the rounded reciprocal of that probability.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonUtils;
import com.codec.text.TextDecoder;

import shield.strings.codec.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class StrategyEvent implements JsonSerializable {
    public long timestamp;
    public String pageType;
    public String sceneType;
    public String url;
    public double probability;

    {
        // The instance initializer stamps the creation time, so a queued event keeps the time it
        // was reported, not the time it is submitted.
        timestamp = System.currentTimeMillis();
    }

    public static StrategyEvent create() {
        return new StrategyEvent();
    }

    public final StrategyEvent setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public final StrategyEvent setSceneType(String sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    public final StrategyEvent setUrl(String url) {
        this.url = url;
        return this;
    }

    public final StrategyEvent setProbability(double probability) {
        this.probability = probability;
        return this;
    }


    @Override
    public final JSONObject toJson() {
        final JSONObject params = new JSONObject();
        JsonUtils.put(params, TextDecoder.decode(new byte[]{}, 152), probability);
        // reciprocal rounds 1 / probability to a whole number: probability 0.3 gives 3.33, written
        // as 3.
        JsonUtils.put(params, TextDecoder.decode(new byte[]{}, 18), StrategyUtils.reciprocal(probability));
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 167), timestamp);
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 235), pageType);
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 21), sceneType);
        JsonUtils.putValue(params, TextDecoder.decode(new byte[]{}, 45), url);
        return params;
    }
}
