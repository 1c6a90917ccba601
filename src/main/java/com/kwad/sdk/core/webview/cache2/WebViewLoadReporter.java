/*
 * Collects timing data for WebView page loads in a static map of JSON objects, keyed by a URL or
 * creation-time string, and sends it through CommercialReporter. The record methods get or create
 * the entry through getLoadInfo and store millisecond timestamps under prefixed keys.
 * reportWebViewLoad reads an entry, derives an interval from one stored start field, reports the
 * whole entry as text and then removes it. The hybrid package methods report on their own,
 * measuring elapsed time from the value held in ApkDownloadInfo's file size. The map is a plain
 * HashMap with no synchronization.
 */
package com.kwad.sdk.core.webview.cache2;

import android.text.TextUtils;

import com.k.y.lerq;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache.H5PreloadManager;
import com.kwad.sdk.download.model.ApkDownloadInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class WebViewLoadReporter {
    public static final class LoadMessage {
        public String msg;
    }

    /**
     * The key is a fixed prefix plus the event name, so recording the same event again overwrites
     * the earlier timestamp.
     */
    public static void recordLoadEvent(String url, String event) {
        JSONObject json = getLoadInfo(url);
        JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 126) + event, System.currentTimeMillis());
    }

    /**
     * The stored interval is the time since H5PreloadManager's init time, or -1 when that time is
     * not positive; firstLoad gives 1 on the first call in the process and 2 on every later call.
     */
    public static void recordPageLoadStart(String url) {
        JSONObject json = getLoadInfo(url);
        long launchTime = H5PreloadManager.getInstance().getInitTime();
        long e = launchTime <= 0 ? -1 : System.currentTimeMillis() - launchTime;
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 28), System.currentTimeMillis());
        JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 74), e);
        JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 47), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    /**
     * Entries are looked up by createTime; the interval is -3 with no entry, -2 when the start
     * field is missing or not positive, and -1 when the elapsed time is negative or above 100000
     * ms, so a start 4000 ms ago reports "4000".
     */
    private static void reportWebViewLoad(String url, String createTime, int state, String fail) {
        JSONObject json = loadInfos.get(createTime);
        long d;
        if (json == null) {
            d = -3;
        } else {
            long cst = json.optLong(lerq.oOOOoOOO(new byte[]{}, 195));
            if (cst <= 0) {
                d = -2;
            } else {
                d = System.currentTimeMillis() - cst;
                if (d > 100 * 1000 || d < 0) {
                    d = -1;
                }
            }
        }
        // A state of 2 selects the second tag; every other state keeps the default tag.
        String tag = oOOOoOOO.oOOOoOOO(new byte[]{}, 217);
        if (state == 2) {
            tag = oOOOoOOO.oOOOoOOO(new byte[]{}, 3);
        }

        // The whole entry, with all its recorded timestamps, is sent as the cost-time text, or ""
        // when there is no entry.
        String s = json != null ? json.toString() : "";
        CommercialReporter.report(tag, new WebViewLoadMsg()
                .setUrl(url)
                .setState(state)
                .setCostTime(s)
                .setInterval(String.valueOf(d))
                .setFailReason(fail)
        );
        // Removing the entry after reporting means later events for the same key start a fresh
        // JSON object.
        removeLoadInfo(createTime);
    }


    public static void recordResourceError(String url, String s, String s1) {
        // When s1 contains the marker, only the text after the last occurrence of the second
        // marker is kept, like the tail of a path, which shortens the key.
        String rs = s1.contains(lerq.oOOOoOOO(new byte[]{}, 217)) ? s1.substring(s1.lastIndexOf(oOOOoOOO.oOOOoOOO(new byte[]{}, 237)) + 1) : s1;

        JSONObject json = getLoadInfo(url);
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 159) + s + oOOOoOOO.oOOOoOOO(new byte[]{}, 157) + rs, System.currentTimeMillis());
    }

    private static void reportLoadSuccess(String url, String createTime) {
        reportWebViewLoad(url, createTime, 1, "");
    }

    /**
     * The empty createTime means the interval is computed from the entry stored under the key "",
     * giving -3 when there is none.
     */
    public static void reportLoadFailure(String url, String fail) {
        reportWebViewLoad(url, "", 2, fail);
    }

    /**
     * costTime is sent as given unless it is negative or above 60000 ms; for example 75000 becomes
     * -1.
     */
    public static void reportUrlLoadState(String url, String sceneId, int state, String fail, long costTime) {
        String logId = oOOOoOOO.oOOOoOOO(new byte[]{}, 30);
        if (state == 2) {
            logId = oOOOoOOO.oOOOoOOO(new byte[]{}, 221);
        }
        long l = costTime;
        if (l > 60 * 1000 || l < 0) {
            l = -1;
        }

        CommercialReporter.reportUrlLoad(logId, new HybridLoadMsg()
                .setSceneId(sceneId)
                .setUrl(url)
                .setState(state)
                .setInterval(String.valueOf(l))
                .setFailReason(fail)
        );
    }

    public static void reportHybridLoadState(ApkDownloadInfo info, int state) {
        // startDownload stores the current time with setFileSize before the first report, so this
        // difference is the milliseconds since the download began.
        long cost = System.currentTimeMillis() - info.getFileSize();
        CommercialReporter.report(oOOOoOOO.oOOOoOOO(new byte[]{}, 185), new HybridLoadMsg()
                .setSceneId(info.appId)
                .setH5Version(info.version)
                .setLoadType(info.loadType)
                .setState(state)
                .setPackageUrl(info.packageUrl)
                .setInterval(String.valueOf(cost))
        );
    }

    public static void reportHybridLoadFailure(ApkDownloadInfo info, int state, int fail, String s) {
        long cost = System.currentTimeMillis() - info.getFileSize();
        // The fail code goes into the fail-state field and s into the fail reason.
        CommercialReporter.report(lerq.oOOOoOOO(new byte[]{}, 173), new HybridLoadMsg().setSceneId(info.appId)
                .setH5Version(info.version)
                .setLoadType(info.loadType).setState(0)
                .setPackageUrl(info.packageUrl)
                .setFailState(fail)
                .setInterval(String.valueOf(cost))
                .setFailReason(s)
        );
    }

    public static void recordResourceLoad(String url, String s, String s1) {
        // Works like recordResourceError but with its own markers and key prefix.
        String rs = s1.contains(lerq.oOOOoOOO(new byte[]{}, 199)) ?
                s1.substring(s1.lastIndexOf(lerq.oOOOoOOO(new byte[]{}, 219)) + 1)
                : s1;

        JSONObject json = getLoadInfo(url);
        JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 117) + s + lerq.oOOOoOOO(new byte[]{}, 102) + rs, System.currentTimeMillis());
    }

    /**
     * Creates and stores an empty object on the first lookup of a key, so the record methods never
     * receive null.
     */
    private static JSONObject getLoadInfo(String url) {
        JSONObject json = loadInfos.get(url);
        if (json == null) {
            json = new JSONObject();
            loadInfos.put(url, json);
        }
        return json;
    }

    /**
     * Stores the event timestamp under createTime; for the one finishing event it parses s as
     * JSON, merges the keys of its nested args object into the entry, and reports success when
     * state is 1, otherwise failure with the message, but only when url is non-empty.
     */
    public static void recordH5Event(String url, String createTime, String event, String s) {
        JSONObject json = getLoadInfo(createTime);
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 128) + event, System.currentTimeMillis());
        if (event.equals(lerq.oOOOoOOO(new byte[]{}, 201))) {
            if (TextUtils.isEmpty(s)) {
                // Returning here skips the finally block below, so the entry stays in the map.
                return;
            }
            try {
                JSONObject json2 = new JSONObject(s);
                int state = json2.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 91));
                String m = json2.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 156), "");
                String args = json2.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 102), "");
                if (!TextUtils.isEmpty(args)) {
                    JSONObject ext = new JSONObject(args);

                    Iterator<String> it = ext.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // put can throw JSONException; the catch below logs it, and the finally
                        // still removes the entry.
                        json.put(key, ext.opt(key));
                    }
                }

                if (!TextUtils.isEmpty(url)) {
                    if (state == 1) {
                        reportLoadSuccess(url, createTime);
                    } else {
                        reportLoadFailure(url, m);
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            } finally {
                // Runs after reportLoadSuccess has already removed the entry; removing a missing
                // key from the HashMap does nothing.
                removeLoadInfo(createTime);
            }
        }
    }

    private static void removeLoadInfo(String url) {
        loadInfos.remove(url);
    }

    /**
     * Holds both URL keys and creation-time keys in one namespace, and an entry lasts until
     * removeLoadInfo runs for its key.
     */
    public static final Map<String, JSONObject> loadInfos = new HashMap<>();
    /**
     * Set to false by the first recordPageLoadStart; the shown code never sets it back to true.
     */
    public static boolean firstLoad = true;
}
