/*
 * Looks up the device's city, province and country from a remote JSON service and caches them as
 * strings in PrefsStore, so later reads need no network. fetchCity starts an asynchronous GET to
 * serviceUrl and returns at once. Its callback parses the body and writes three preference
 * entries. The getters only read PrefsStore, so each returns its empty default until a fetch has
 * stored a value, except getCountry2, which falls back to the device locale.
 */
package app.ntp;

import android.text.TextUtils;

import com.s.g.StringDecoder;

import java.util.Locale;

import org.json.JSONObject;

import sdk.base.text.codec.impl.TextDecoder;
import app.net.http.HttpClient;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;

public class IpCityLocator {
    public static String TAG = "NetIpCityUtils";
    private static IpCityLocator instance;
    // Address of the city lookup; a setting may point it elsewhere (a test points it at a local server).
    public static String serviceUrl = StringDecoder.decode(new byte[]{}, 232);

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * class has no instance fields, so all state lives in PrefsStore.
     */
    public static IpCityLocator getInstance() {
        if (instance == null) {
            instance = new IpCityLocator();
        }
        return instance;
    }

    // Only queries the server while nothing is cached yet.
    public void fetchCity() {
        String province = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 182), "");
        // A non-empty value under this key skips the request entirely; an empty or missing one
        // lets a new lookup start.
        if (!TextUtils.isEmpty(province)) {
            return;
        }
        HttpClientManager httpManager = HttpClientManager.getInstance();
        HttpClient.ResponseCallback callback = new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                // getAsyncWithTag hands the body text on in the response's url field
                if (TextUtils.isEmpty(response.getUrl())) {
                    // An empty body is only logged and nothing is written, so the cache stays as
                    // it was.
                    LogUtils.warn(IpCityLocator.TAG, TextDecoder.decode(new byte[]{}, 112));
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.getUrl());
                    // optString returns an empty string for a missing field, so a reply lacking
                    // one field still stores the others and writes empty text for that one.
                    String city = jsonObject.optString(StringDecoder.decode(new byte[]{}, 146));
                    String province2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, 19));
                    String country = jsonObject.optString(TextDecoder.decode(new byte[]{}, 104));
                    PrefsStore.putString(TextDecoder.decode(new byte[]{}, 139), province2);
                    PrefsStore.putString(TextDecoder.decode(new byte[]{}, 56), city);
                    PrefsStore.putString(StringDecoder.decode(new byte[]{}, 174), country);
                    LogUtils.info(IpCityLocator.TAG, StringDecoder.decode(new byte[]{}, 175) + province2 + StringDecoder.decode(new byte[]{}, 154) + city + TextDecoder.decode(new byte[]{}, 158) + country);
                } catch (Exception e) {
                    // Invalid JSON throws from the JSONObject constructor before any putString
                    // call, so a malformed reply leaves the cache untouched.
                    e.printStackTrace();
                    LogUtils.info(IpCityLocator.TAG, TextDecoder.decode(new byte[]{}, 25) + e.getMessage());
                }
            }
        };
        httpManager.getAsyncWithTag(serviceUrl, null, callback, TextDecoder.decode(new byte[]{}, 100));
    }

    public String getCity() {
        return PrefsStore.getString(TextDecoder.decode(new byte[]{}, 83), "");
    }

    public String getProvince() {
        return PrefsStore.getString(StringDecoder.decode(new byte[]{}, 107), "");
    }

    public String getCountry2() {
        String country = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 205), "");
        // Example: with nothing cached on a device whose default locale is Locale.US, this returns
        // "US".
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }
}
