/*
 * Keeps static state only: one shared map of named configs, which init empties and getConfig
 * reads. Parsing and pricing are pure functions that touch no shared state. parseMap forwards
 * unchanged to parseParams, so editing parseParams or convertEcpm changes every caller at once.
 */
package ad.image;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Parameters and prices of the ad dispatch: reads the "key=value&key=value" strings the host
 * builds for an ad request, keeps config maps by name, and turns a network's eCPM (an Integer
 * the SDKs hand over, possibly null) into the price reported back for a won or lost bid.
 * The loaders name the price turns in their own words; all lead to {@link #convertEcpm(Integer)}.
 */
public final class RemoteConfigManager {

    /**
     * The concurrent map covers only the outer gets and clears. The inner HashMaps are handed out
     * as they are and have no synchronization.
     */
    private static final ConcurrentHashMap<String, HashMap<String, String>> CONFIGS = new ConcurrentHashMap<>();

    private RemoteConfigManager() {
    }

    /** Starts with no stored config. */
    public static void init() {
        CONFIGS.clear();
    }

    /** The config stored under the name; an empty map when none. */
    public static HashMap<String, String> getConfig(String name) {
        // A null name is checked first because ConcurrentHashMap.get throws on null keys. A hit
        // returns the stored map itself, so edits change the stored config. A miss returns a fresh
        // empty map, and edits to it are not kept.
        HashMap<String, String> map = name == null ? null : CONFIGS.get(name);
        return map == null ? new HashMap<String, String>() : map;
    }

    /** Reads "key=value" pairs joined by '&'; a pair without '=' keeps an empty value. */
    public static HashMap<String, String> parseParams(String query) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        // Example: "a=1&b&c=x=y&&a=2" gives a="2" (later duplicates overwrite), b="", and c="x=y"
        // (split at the first '=' only). The empty piece between the two '&' is skipped. Values
        // are not URL-decoded.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    public static HashMap<String, String> parseMap(String response) {
        return parseParams(response);
    }

    /** The price reported for a bid: the network's eCPM, never below 0; 0 when the network gave none. */
    public static int convertEcpm(Integer ecpm) {
        // Unboxing happens only after the null check. Examples: null gives 0, -5 gives 0, and 120
        // gives 120.
        return ecpm == null ? 0 : Math.max(0, ecpm);
    }

    /**
     * Every alias, for win and loss alike, returns exactly convertEcpm's result, so win and loss
     * prices are never computed differently here.
     */
    public static int convertPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int toBidPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int adjustPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int bidPriceOf(Integer ecpm) { return convertEcpm(ecpm); }

    public static int priceOf(Integer ecpm) { return convertEcpm(ecpm); }

    public static int toPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int toPriceValue(Integer ecpm) { return convertEcpm(ecpm); }

    public static int calcWinPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int convertWinPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int parseWinPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int winPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int convertLossPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int parseLossPrice(Integer ecpm) { return convertEcpm(ecpm); }

    public static int lossPrice(Integer ecpm) { return convertEcpm(ecpm); }
}
