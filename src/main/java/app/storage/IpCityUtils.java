/*
 * Looks up the device's public IP, city and country once, caches them in MmkvStore, and serves
 * them back through getters. requestIpCity fires an async HTTP request only while a stored value
 * is empty. Its callback parses the JSON body and writes three values. getIp, getCity and
 * getCountry4 read from the store, and getCountry4 falls back to the device locale.
 */
package app.storage;

import android.text.TextUtils;

import com.text.decode.KeyedStringDecoder;

import app.net.http.HttpClient;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;

import java.util.Locale;

import org.json.JSONObject;

import strings.decoder.StringDecoder;

public class IpCityUtils {

    private static IpCityUtils instance;
    public static String TAG = "NetIpCityUtils";

    /**
     * Lazily creates the single instance on the first call.
     */
    public static IpCityUtils getInstance() {
        if (instance == null)
            instance = new IpCityUtils();
        return instance;
    }

    public String getIp() {
        return MmkvStore.getString4
                (KeyedStringDecoder.decode(new byte[]{}, 196), "");
    }

    /**
     * Skips the network call when the checked stored value is non-empty, so once a lookup has
     * succeeded, later calls do nothing.
     */
    public void requestIpCity() {
        if (TextUtils.isEmpty(MmkvStore.getString4(
                StringDecoder.decode(new byte[]{}, 58), ""))) {
            HttpClient.ResponseCallback callback = new HttpClient.ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    // getAsyncWithTag hands the body text on in the response's url field
                    if (!TextUtils.isEmpty(response.getUrl())) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.getUrl());
                            // optString returns "" for a missing field, so an empty value is
                            // stored rather than an exception being raised.
                            String ip = jsonObject.optString(KeyedStringDecoder.decode(new byte[]{}, 251));
                            String city = jsonObject.optString(KeyedStringDecoder.decode(new byte[]{}, 231));
                            String country = jsonObject.optString(StringDecoder.decode(new byte[]{}, 240));
                            MmkvStore.putString2(StringDecoder.decode(new byte[]{}, 75), city);
                            MmkvStore.putString2(KeyedStringDecoder.decode(new byte[]{}, 119), ip);
                            MmkvStore.putString2(StringDecoder.decode(new byte[]{}, 113), country);
                            LogUtils.debugMessage(TAG, KeyedStringDecoder.decode(new byte[]{}, 214) + city + StringDecoder.decode(new byte[]{}, 15) + ip + StringDecoder.decode(new byte[]{}, 82) + country);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 236) + e.getMessage());
                        }
                    } else {
                        LogUtils.debugTagged(TAG, KeyedStringDecoder.decode(new byte[]{}, 117));
                    }
                }
            };
            // The request passes null as its second argument, and the trailing string is used as
            // the request tag.
            HttpClientManager.getInstance().getAsyncWithTag(StringDecoder.decode(new byte[]{}, 21), null, callback, KeyedStringDecoder.decode(new byte[]{}, 90));
        }
    }


    public String getCity() {
        return MmkvStore.getString4
                (KeyedStringDecoder.decode(new byte[]{}, 32), "");
    }

    /**
     * Example: with nothing stored and a device locale of en_US, this returns "US"; it can still
     * be "" if the locale has no country.
     */
    public String getCountry4() {
        String c = MmkvStore.getString4(StringDecoder.decode(new byte[]{}, 191), "");
        if (TextUtils.isEmpty(c)) {
            c = Locale.getDefault().getCountry();
        }
        return c;
    }

}
