/*
 * Serves WebView resource requests from a locally stored offline package. loadResponse asks
 * loadEntry for the cached metadata of a URL. It then requires a local file path, a whitelisted
 * MIME type and a file that opens before wrapping the stream in a WebResourceResponse. loadEntry
 * first tries an in-memory lookup through the host recorded for the ad's appId; on a miss it
 * parses a JSON manifest file, registers every entry, records the host and looks up again. Both
 * maps are static concurrent maps shared by all callers, and each failure leaves a reason in the
 * caller's LoadMessage.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.text.crypt.StringUtil;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache.model.HttpResponseInfo;
import com.kwad.sdk.core.webview.cache2.WebViewCacheFiles;
import com.kwad.sdk.core.webview.cache2.WebViewLoadReporter.LoadMessage;
import com.kwad.sdk.core.webview.cache2.UrlWhitelist;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.download.model.ApkDownloadInfo;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.sdk.core.common.base.logbackend.LogHelper;
import protect.strings.codec.runtime.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceCache {
    /**
     * Entries are keyed by String.valueOf(key.hashCode()) rather than the key itself, so a later
     * key with the same hash replaces the earlier entry; this class never removes entries.
     */
    private static final Map<String, HttpResponseInfo> resourceEntries = new ConcurrentHashMap<>();
    /**
     * Maps an appId to the host of the last manifest entry read for it; written only when both
     * values are non-empty.
     */
    private static final Map<String, String> hostByKey = new ConcurrentHashMap<>();

    /**
     * Returns null when the entry is absent, has no local path, has a MIME type outside the
     * whitelist, or its file cannot be opened, each time setting message.msg. Exceptions from
     * loadEntry are caught here, so callers never receive them.
     */
    @Nullable
    public static WebResourceResponse loadResponse(Context context, String url, ApkDownloadInfo adInfo, LoadMessage message, boolean hasFrontendJs) {
        HttpResponseInfo entry;
        try {
            entry = loadEntry(context, adInfo, url, message);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            // The reason recorded for an exception carries the full stack trace.
            message.msg = new StringBuilder(StringUtil.decode(new byte[0], 98)).append(LogHelper.getStackTraceString(e)).toString();
            entry = null;
        }

        if (entry == null) {
            logIfNeeded(hasFrontendJs, message.msg);
            // A reason already written by loadEntry is kept; the default is used only when none
            // was set.
            if (TextUtils.isEmpty(message.msg)) {
                message.msg = StringDecoder.decode(new byte[0], 184);
            }
            return null;
        }

        if (TextUtils.isEmpty(entry.localPath)) {
            logIfNeeded(hasFrontendJs, new StringBuilder(StringUtil.decode(new byte[0], 227)).append(url).append(StringDecoder.decode(new byte[0], 34)).toString());
            message.msg = StringDecoder.decode(new byte[0], 199);
            return null;
        }

        if (!UrlWhitelist.isWhitelisted(entry.mimeType)) {
            logIfNeeded(hasFrontendJs, new StringBuilder(StringDecoder.decode(new byte[0], 141)).append(entry.mimeType).append(StringUtil.decode(new byte[0], 75)).toString());
            message.msg = new StringBuilder(StringUtil.decode(new byte[0], 231)).append(entry.mimeType).append(StringDecoder.decode(new byte[0], 131)).toString();
            return null;
        }

        // The opened stream is not closed here; ownership passes to the returned response.
        BufferedInputStream inputStream = FileUtils.openBufferedStream(entry.localPath);
        if (inputStream == null) {
            logIfNeeded(hasFrontendJs, new StringBuilder(StringUtil.decode(new byte[0], 19)).append(url).append(StringDecoder.decode(new byte[0], 160)).toString());
            message.msg = new StringBuilder(StringDecoder.decode(new byte[0], 241)).append(entry.localPath).toString();
            return null;
        }

        return buildResponse(inputStream, entry);
    }

    /**
     * Dereferences adInfo, so it must be non-null. Returns null with a reason when the manifest
     * path is null, the file is missing or its content is empty; IO and JSON errors propagate to
     * loadResponse.
     */
    private static HttpResponseInfo loadEntry(Context context, ApkDownloadInfo adInfo, String url, LoadMessage message) throws IOException, JSONException {
        FileInputStream fileInputStream = null;
        InputStreamReader reader = null;
        try {
            String host = getHostMapping(adInfo.appId);
            if (!TextUtils.isEmpty(host)) {
                HttpResponseInfo entry = getCachedEntry(joinHostAndPath(host, url));
                if (entry != null) {
                    return entry;
                }
            }

            String filePath = WebViewCacheFiles.getNestedFilePath(context, adInfo.appName);
            if (filePath == null) {
                message.msg = StringUtil.decode(new byte[0], 43);
                return null;
            }

            File cacheFile = new File(filePath);
            if (!cacheFile.exists()) {
                message.msg = new StringBuilder(StringUtil.decode(new byte[0], 222)).append(filePath).toString();
                return null;
            }

            fileInputStream = new FileInputStream(cacheFile);
            reader = new InputStreamReader(fileInputStream);
            String json = StreamUtils.readString(reader);
            if (TextUtils.isEmpty(json)) {
                message.msg = StringDecoder.decode(new byte[0], 113);
                return null;
            }

            // Index every manifest entry by its key and remember the host the entries belong to.
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject itemJson = jsonObject.getJSONObject(key);
                HttpResponseInfo entry = new HttpResponseInfo();
                entry.parseJson(itemJson);
                // The key becomes a parseable URI by prepending a fixed decoded prefix, and the
                // entry's host is taken from that URI.
                String parsedHost = Uri.parse(new StringBuilder(StringUtil.decode(new byte[0], 18)).append(key).toString()).getHost();
                entry.host = parsedHost;
                // The local file is the resource directory, a decoded separator, then the key.
                entry.localPath = WebViewCacheFiles.getResourceFilePath(context, adInfo.appName) + StringUtil.decode(new byte[0], 182) + key;
                if (TextUtils.isEmpty(entry.mimeType)) {
                    // Without a manifest MIME type it is guessed from the file name through the
                    // platform FileNameMap; it may stay null, and the whitelist check in
                    // loadResponse then decides.
                    entry.mimeType = URLConnection.getFileNameMap().getContentTypeFor(entry.localPath);
                }
                putEntry(key, entry);
                // After the loop the host is the one from the last key iterated; with an empty
                // manifest object it keeps the value found before.
                host = parsedHost;
            }

            putHostMapping(adInfo.appId, host);
            return getCachedEntry(joinHostAndPath(host, url));
        } finally {
            // Both streams are closed on every exit path, including exceptions.
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(reader);
        }
    }

    private static String joinHostAndPath(String host, String url) {
        return host + Uri.parse(url).getPath();
    }

    private static HttpResponseInfo getCachedEntry(String url) {
        return resourceEntries.get(String.valueOf(url.hashCode()));
    }

    private static void putEntry(String url, HttpResponseInfo entry) {
        resourceEntries.put(String.valueOf(url.hashCode()), entry);
    }

    private static String getHostMapping(String appId) {
        return hostByKey.get(appId);
    }

    private static void putHostMapping(String appId, String host) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(appId)) {
            return;
        }
        hostByKey.put(appId, host);
    }

    /**
     * Writes the debug log only when the passed flag is false.
     */
    private static void logIfNeeded(boolean enabled, String message) {
        if (enabled) {
            return;
        }
        LogManager.d(StringUtil.decode(new byte[0], 234), message);
    }

    private static WebResourceResponse buildResponse(InputStream inputStream, HttpResponseInfo entry) {
        // From API 21 the constructor accepts a status code, reason phrase and headers; older
        // versions get only MIME type, encoding and the stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[0], 134), entry.headers.allowOrigin);
            headers.put(StringDecoder.decode(new byte[0], 75), StringDecoder.decode(new byte[0], 210));
            headers.put(StringDecoder.decode(new byte[0], 138), entry.headers.cacheControl);
            headers.put(StringDecoder.decode(new byte[0], 54), entry.mimeType);
            headers.put(StringUtil.decode(new byte[0], 170), entry.headers.lastModified);
            headers.put(StringDecoder.decode(new byte[0], 153), StringDecoder.decode(new byte[0], 72));
            // Encoding is empty here while the status code comes from the manifest entry.
            return new WebResourceResponse(entry.mimeType, "", entry.status, StringUtil.decode(new byte[0], 221), headers, inputStream);
        }
        return new WebResourceResponse(entry.mimeType, StringUtil.decode(new byte[0], 195), inputStream);
    }
}
