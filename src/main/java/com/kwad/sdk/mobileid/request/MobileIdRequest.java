/*
 * Builds the signed JSON body for the mobile ID endpoint. Each getBody call makes a fresh UUID
 * with a character stripped as the request id and formats the current time. It then computes an
 * MD5 signature over app id, time, request id, a fixed separator and a secret. These values, the
 * app id and one constant field go into the inherited body params, and buildBaseBody is empty, so
 * no base fields are added.
 */
package com.kwad.sdk.mobileid.request;

import android.annotation.SuppressLint;

import com.k.y.lerq;
import com.kwad.sdk.UrlConfig;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.Md5Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class MobileIdRequest extends BaseRequest {
    /**
     * Static, so it holds the id from the most recent getBody call across all instances.
     */
    private static String requestId;

    private static String generateUuid() {
        return UUID.randomUUID().toString().replace(lerq.oOOOoOOO(new byte[]{}, 54), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String formatTimestamp() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(lerq.oOOOoOOO(new byte[]{}, 162));
        return sdf.format(date);
    }

    private static String getAppId() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 90);
    }

    private static String getSecret() {
        return lerq.oOOOoOOO(new byte[]{}, 5);
    }

    /**
     * The digest covers app id, time, request id, separator and secret in that order; any change
     * to the order or parts changes the signature.
     */
    private static String signParams(String time, String requestId) {
        StringBuilder builder = new StringBuilder();
        builder.append(getAppId()).append(time).append(requestId).append(oOOOoOOO.oOOOoOOO(new byte[]{}, 175)).append(getSecret());
        return Md5Utils.md5(builder.toString());
    }

    @Override
    public final JSONObject getBody() {
        // Any failure is reported, and the body filled so far is still returned.
        try {
            requestId = generateUuid();
            String time = formatTimestamp();
            // The same time and request id that are signed are the ones written to the body.
            String sign = signParams(time, requestId);
            putBody(oOOOoOOO.oOOOoOOO(new byte[]{}, 35), time);
            putBody(oOOOoOOO.oOOOoOOO(new byte[]{}, 1), sign);
            putBody(oOOOoOOO.oOOOoOOO(new byte[]{}, 118), requestId);
            putBody(lerq.oOOOoOOO(new byte[]{}, 13), getAppId());
            putBody(oOOOoOOO.oOOOoOOO(new byte[]{}, 47), oOOOoOOO.oOOOoOOO(new byte[]{}, 226));
        } catch (Throwable e) {
            reportSdkCaughtException(e);
        }
        return mBodyParams;
    }

    @Override
    public final void buildBaseBody() {
    }

    @Override
    public final String getUrl() {
        return UrlConfig.getMobileIdUrl();
    }
}
