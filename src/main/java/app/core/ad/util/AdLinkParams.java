/*
 * Turns an ad screen's link text into a name-to-value map of its query parameters, parsed with
 * android.net.Uri.
 */
package app.core.ad.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

/** Reads the parameters an ad screen is opened with. */
public final class AdLinkParams {

    private AdLinkParams() {
    }

    /**
     * The query parameters of the link the ad screen got ("...?key=value&key=value", or the
     * "key=value&..." part alone); null when there is no link or it carries no parameter.
     */
    public static HashMap<String, String> parseParamMap(String param) {
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        // Everything after the first '?' is the query: "page?a=1&b=2" leaves "a=1&b=2", and text
        // without a '?' is used whole.
        String query = param.contains("?") ? param.substring(param.indexOf('?') + 1) : param;
        Uri uri = Uri.parse("content://ad/?" + query);
        HashMap<String, String> map = new HashMap<>();
        // getQueryParameter returns the first decoded value, so a repeated name keeps its first
        // value.
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map.isEmpty() ? null : map;
    }
}
