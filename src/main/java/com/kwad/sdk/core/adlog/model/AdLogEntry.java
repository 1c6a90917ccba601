/*
 * Holds one pending ad log report (its URL, JSON payload, builder with action type, scene, tag,
 * creation time and retry count) so that AdLogManager can queue it and send it again later;
 * instances are made with create() and filled by chained setters, each of which sets one field and
 * returns the same object.
 */
package com.kwad.sdk.core.adlog.model;

import androidx.annotation.NonNull;

import com.k.y.lerq;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class AdLogEntry {

    /**
     * Wall-clock milliseconds at creation; takeForRetry compares the time since then with the
     * configured lifetime to drop stale entries.
     */
    public long createTime;

    public AdLogBuilder reportInfo;

    public int sceneType;

    public String url;

    public String tag;

    /**
     * Starts at 0 and rises only when takeForRetry hands the entry out; once it reaches the
     * configured maximum, report() stops queueing the entry.
     */
    public int retryCount;

    public JSONObject payload;

    public static AdLogEntry create() {
        return new AdLogEntry();
    }

    public final AdLogEntry setCreateTime(long time) {
        createTime = time;
        return this;
    }

    public final AdLogEntry setReportInfo(AdLogBuilder builder) {
        reportInfo = builder;
        return this;
    }

    public final AdLogEntry setSceneType(int type) {
        sceneType = type;
        return this;
    }

    public final AdLogEntry setUrl(String urlVal) {
        url = urlVal;
        return this;
    }

    public final AdLogEntry setTag(String tagVal) {
        tag = tagVal;
        return this;
    }

    public final AdLogEntry setPayload(JSONObject json) {
        payload = json;
        return this;
    }

    @NonNull
    @Override
    public final String toString() {
        // Reads reportInfo.actionType, so the entry must have a builder before it is logged or
        // printed, or this throws NullPointerException.
        return new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 126)).append(reportInfo.actionType)
                .append(lerq.oOOOoOOO(new byte[]{}, 99)).append(retryCount).append(oOOOoOOO.oOOOoOOO(new byte[]{}, 207))
                .append(sceneType).append(lerq.oOOOoOOO(new byte[]{}, 9)).append(tag).append('}').toString();
    }
}
