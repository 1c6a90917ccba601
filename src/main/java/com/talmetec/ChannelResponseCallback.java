/*
 * Handles the reply to a ChannelRequestTask and always ends by reporting the task's channel
 * through the tracker's setBuyChannel. The body is parsed as JSON. Only a code of 200, with a
 * value that is still non-empty after StringCodec decoding, reports that value. Every other case
 * reports an empty string. When a parsed reply is handled without an exception, the shared
 * attribution listener is told to finish and a stored flag is set.
 */
package com.talmetec;

import android.text.TextUtils;

import org.json.JSONObject;

import com.common.util.TextUtil;

import app.net.http.HttpClient;
import app.net.http.HttpResponse;
import app.storage.MmkvStore;
import app.storage.LogUtils;
import app.storage.StringCodec;
import sdk.text.codec.decode.strings.StringDecoder;

public class ChannelResponseCallback implements HttpClient.ResponseCallback {

    private final ChannelRequestTask requestTask;
    private final String url;

    public ChannelResponseCallback(ChannelRequestTask requestTask, String url) {
        this.requestTask = requestTask;
        this.url = url;
    }
    @Override
    public void onResponse(HttpResponse response) {
        // The text parsed as JSON is whatever getUrl() returns; an empty value skips parsing and
        // drops to the empty report at the end.
        String result = response.getUrl();
        LogUtils.trace(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 244) + url + TextUtil.decode(new byte[]{}, 192) + result);
        if (!TextUtils.isEmpty(result)) {
            try{
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt(TextUtil.decode(new byte[]{}, 252));
                // Only exactly 200 counts as success; a missing or non-numeric code field gives
                // optInt's default of 0 and takes the else branch.
                if (code == 200) {
                    String appkey = jsonObject.optString(TextUtil.decode(new byte[]{}, 20));
                    LogUtils.trace(StringDecoder.decode(new byte[]{}, 245), TextUtil.decode(new byte[]{}, 78) + appkey);
                    if (!TextUtils.isEmpty(appkey)) {
                        // The value is checked twice because the decoded form can be empty even
                        // when the raw field was not.
                        appkey = StringCodec.decodeString(appkey);
                        LogUtils.trace(TextUtil.decode(new byte[]{}, 22), TextUtil.decode(new byte[]{}, 185) + appkey);
                        if (!TextUtils.isEmpty(appkey)) {
                            requestTask.tracker.setBuyChannel(requestTask.channel, appkey);
                        } else {
                            LogUtils.log(StringDecoder.decode(new byte[]{}, 184), TextUtil.decode(new byte[]{}, 176));
                            requestTask.tracker.setBuyChannel(requestTask.channel, "");
                        }
                    } else {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 114));
                        requestTask.tracker.setBuyChannel(requestTask.channel, "");
                    }
                } else {
                    LogUtils.log(TextUtil.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 63) + code);
                    requestTask.tracker.setBuyChannel(requestTask.channel, "");
                }
                if (SolarEngineTracker.mSolarAttributionResultListener != null) {
                    SolarEngineTracker.mSolarAttributionResultListener.onFinish();
                    LogUtils.log(TextUtil.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 112));
                }
                // This flag is set for non-200 codes too, so it marks a handled reply rather than
                // a successful lookup. The return keeps the trailing setBuyChannel from running a
                // second time.
                MmkvStore.putBoolean2(TextUtil.decode(new byte[]{}, 123), true);
                return;
            } catch (Throwable cc) {
                cc.printStackTrace();
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 69), TextUtil.decode(new byte[]{}, 58) + cc.getMessage());
            }
        } else {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 110), TextUtil.decode(new byte[]{}, 245));
        }
        // Reached for an empty body or after an exception; on these paths the listener is not
        // notified and the flag above is not written.
        requestTask.tracker.setBuyChannel(requestTask.channel, "");
    }
}
