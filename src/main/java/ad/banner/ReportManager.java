/*
 * Builds ad records from an ad item and an optional address, keeps them in a shared static list,
 * and sends analytics events. addRecord fills an AdInfo2 and an event map on a new thread. It uses
 * extractHost and extractParam to cut values out of the address, and extractParam loads the
 * address over HTTP first. flushRecords later walks the shared list on a posted task and reports
 * each record whose ad type matches the given item. isEnabled gates the event in addRecord through
 * a remote JSON setting.
 */
package ad.banner;

import android.text.TextUtils;

import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;
import ad.core.common.base.manager.SdkModules;
import app.plugin.api.ActionModule;
import app.storage.EventReporter;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import analytics.report.net.config.AdSdkManager;
import ad.core.slot.AdItem;
import ad.sdk.nativead.AdInfo2;
import ad.text.codec.impl.strings.StringDecoder;
import com.codec.strings.StringUtil;
import com.app.ads.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    /**
     * Maps each host extracted by addRecord to itself, so the key set holds each distinct host
     * once; it is public and never cleared here.
     */
    public static HashMap<String, String> seenUrls = new HashMap<>();
    /**
     * Shared by the thread started in addRecord (which appends) and the task posted by
     * flushRecords (which reads and trims).
     */
    private static List<AdInfo2> records = new ArrayList<>();

    // Loads the text behind the given address and cuts out the value between two markers.
    public static String extractParam(String input) {
        // The HTTP fetch runs on the calling thread, so callers such as addRecord must already be
        // off the main thread.
        HttpResponse sbf = HttpClientManager.getInstance().getText(input);
        String inputString = sbf.getBody() == null ? "" : new String(sbf.getBody());
        String result;


        // If a marker is missing, indexOf gives -1: substring(-1) or substring(0, -1) throws, is
        // caught, and the result is "".
        try {
            int startIndexA = inputString.indexOf(StringDecoder.decode(new byte[]{}, 138));
            String hm1 = inputString.substring(startIndexA);

            int startIndex = hm1.indexOf(StringUtil.decode(new byte[]{}, 199));
            String hm = hm1.substring(0, startIndex);

            String pattern = StringDecoder.decode(new byte[]{}, 140);
            // If the last marker is absent, firstQuoteIndex is -1 and substring(0) returns the
            // whole slice rather than failing.
            int firstQuoteIndex = hm.indexOf(pattern);
            result = hm.substring(firstQuoteIndex + 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * Returns the live list itself, so callers see later additions and trims.
     */
    public static List getRecords() {
        return records;
    }

    public static void flushRecords(final AdItem adItem) {
        // The work runs as a task handed to MainThreadUtils.postDelayed2 with the value 100, not
        // on the caller's stack.
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    // One map is reused for the whole loop, so each matching record overwrites the
                    // previous record's values before its own report is sent.
                    HashMap<String, String> params1 = new HashMap<String, String>();

                    for (int i = 0; i < records.size(); i++) {
                        // Null entries and records of another ad type go to the else branch and
                        // are only logged.
                        if (records.get(i) != null && TextUtils.equals(adItem.getAdType(), records.get(i).getAdType())) {
                            params1.put(StringDecoder.decode(new byte[]{}, 100), records.get(i).getIconUrl());
                            params1.put(StringDecoder.decode(new byte[]{}, 253), records.get(i).getDeepLink());
                            params1.put(StringDecoder.decode(new byte[]{}, 136), records.get(i).getTitle());
                            params1.put(StringUtil.decode(new byte[]{}, 238), records.get(i).getClickUrl());
                            params1.put(StringUtil.decode(new byte[]{}, 195), records.get(i).getPageUrl());
                            params1.put(StringUtil.decode(new byte[]{}, 9), records.get(i).getDescription());


                            LogUtils.logDebug(StringUtil.decode(new byte[]{}, 165), StringUtil.decode(new byte[]{}, 231) + params1);
                            String eventName = StringDecoder.decode(new byte[]{}, 90);
                            // One event is reported per matching record, so n matches give n
                            // reports.
                            EventReporter.report(AdSdkManager.getSdkInstance().getApplication(), eventName, params1);

                        }
                        else {
                            LogUtils.logDebug(StringUtil.decode(new byte[]{}, 188), StringUtil.decode(new byte[]{}, 220) + params1);
                        }
                    }

                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 238), StringUtil.decode(new byte[]{}, 99) + records.size());

                    // Keep the list bounded by dropping the oldest third.
                    if (records.size() > 500) {
                        // For example, 501 records give removeCount 167, leaving 334; removing
                        // index 0 each time drops entries in insertion order.
                        int removeCount = records.size() / 3;
                        for (int j = 0; j < removeCount; j++) {
                            records.remove(0);
                        }
                        LogUtils.logDebug(StringUtil.decode(new byte[]{}, 161), StringUtil.decode(new byte[]{}, 38) + records.size());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }


    public static void addRecord(final AdItem adItem, final String url, final String description) {
        // A new thread is started per call, so records are appended in thread completion order,
        // not call order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<String, String>();
                AdInfo2 info = new AdInfo2();
                // With a non-empty url, host and deep link come from the address; otherwise both
                // are stored as empty strings.
                if (!TextUtils.isEmpty(url)) {
                    String host = extractHost(url);
                    params.put(StringUtil.decode(new byte[]{}, 13), host);
                    String deeplink = extractParam(url);
                    params.put(StringDecoder.decode(new byte[]{}, 181), deeplink);
                    String title = adItem.getType();
                    params.put(StringDecoder.decode(new byte[]{}, 103), title);
                    params.put(StringDecoder.decode(new byte[]{}, 224), StringUtil.decode(new byte[]{}, 57));
                    String page_url = adItem.getPageUrl();
                    params.put(StringDecoder.decode(new byte[]{}, 108), page_url);
                    String desc = description;
                    params.put(StringDecoder.decode(new byte[]{}, 149), desc);

                    info.setIconUrl(host);
                    info.setDeepLink(extractParam(url));
                    info.setTitle(adItem.getType());
                    info.setClickUrl(StringUtil.decode(new byte[]{}, 187));
                    info.setPageUrl(adItem.getPageUrl());
                    info.setDescription(description);
                    info.setAdType(adItem.getAdType());

                    // Only the url branch records a host, so empty urls never touch this map.
                    if (!seenUrls.containsKey(host)) {
                        seenUrls.put(host, host);
                    }
                }
                else {
                    params.put(StringUtil.decode(new byte[]{}, 94), "");
                    params.put(StringUtil.decode(new byte[]{}, 90), "");
                    String title = adItem.getType();
                    params.put(StringDecoder.decode(new byte[]{}, 61), title);
                    params.put(StringDecoder.decode(new byte[]{}, 80), StringUtil.decode(new byte[]{}, 97));
                    String page_url = adItem.getPageUrl();
                    params.put(StringUtil.decode(new byte[]{}, 5), page_url);
                    String desc = description;
                    params.put(StringUtil.decode(new byte[]{}, 81), desc);

                    info.setIconUrl("");
                    info.setDeepLink("");
                    info.setTitle(adItem.getType());
                    info.setClickUrl(StringUtil.decode(new byte[]{}, 1));
                    info.setPageUrl(adItem.getPageUrl());
                    info.setDescription(description);
                    info.setAdType(adItem.getAdType());
                }

                // Every call adds exactly one record, whether or not the event below is sent.
                records.add(info);

                // The event is sent only when the remote setting allows it and the action module
                // has been set.
                if (isEnabled()) {
                    ActionModule actionModule = SdkModules.actionModule;
                    if (actionModule != null) {
                        String eventName = StringUtil.decode(new byte[]{}, 60);
                        actionModule.event(AdSdkManager.getSdkInstance().getApplication(), eventName, params);
                    }
                }

            }
        }).start();
    }

    // Cuts a part out of the address; the separator depends on whether a query part is present.
    public static String extractHost(String url) {
        // Empty or null input returns "" without touching the string.
        if (TextUtils.isEmpty(url)) {
            LogUtils.logDebug(StringUtil.decode(new byte[]{}, 222), StringUtil.decode(new byte[]{}, 101));
            return "";
        }

        String str = "";
        try {
            // If the start marker is missing, substring(-1) throws and the method returns "".
            String startIndexA = url.substring(url.indexOf(StringDecoder.decode(new byte[]{}, 143)));
            String hm1 = startIndexA;
            String separator;
            // When the checked marker is present, the slice is cut at a marker first and a
            // different separator is used for the final cut.
            if (hm1.contains(StringDecoder.decode(new byte[]{}, 123))) {
                hm1 = hm1.substring(0, hm1.indexOf(StringUtil.decode(new byte[]{}, 22)));
                separator = StringDecoder.decode(new byte[]{}, 72);
            } else {
                separator = StringUtil.decode(new byte[]{}, 209);
            }
            // If the separator is absent, indexOf gives -1, the +1 makes it 0, and the whole slice
            // is returned.
            String startIndex = hm1.substring(hm1.indexOf(separator) + 1);
            str = startIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    public static boolean isEnabled() {
        // An empty or null value skips parsing and leaves the result false.
        String enableStr = RemoteConfig.resolveValue(StringUtil.decode(new byte[]{}, 78));
        boolean enable = false;

        if (!TextUtils.isEmpty(enableStr)) {
            try {
                JSONObject object = new JSONObject(enableStr);
                // A JSON object without the expected key disables the feature.
                if (!object.has(StringDecoder.decode(new byte[]{}, 28))) {
                    return false;
                }
                int click = object.getInt(StringUtil.decode(new byte[]{}, 218));
                LogUtils.debugTagged(StringUtil.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 111) + click);
                // Only the exact value 1 enables it; any other number, or a parse error caught
                // below, yields false.
                if (click == 1) {
                    enable = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            LogUtils.debugTagged(StringUtil.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 102));
        }
        return enable;
    }
}
