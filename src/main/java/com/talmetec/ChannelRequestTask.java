/*
 * Runs on a worker thread and looks up a channel value for an account over HTTP. It sends an
 * asynchronous GET to a queried base URL plus the account id, with three headers: operator info,
 * the device channel id and the given channel. ChannelResponseCallback handles the reply and
 * reaches back through this task's public tracker and channel fields.
 */
package com.talmetec;

import com.velraria.DeviceInfo;
import com.common.util.TextUtil;

import java.util.HashMap;

import app.net.http.HttpClientManager;
import app.storage.LogUtils;
import app.storage.StringCodec;
import sdk.text.codec.decode.strings.StringDecoder;

public class ChannelRequestTask implements Runnable{

    public final SolarEngineTracker tracker;

    public final String accountId, channel;
    public ChannelRequestTask(SolarEngineTracker tracker, String accountId, String channel) {
        this.tracker = tracker;
        this.accountId = accountId;
        this.channel = channel;
    }
    @Override
    public void run() {
        // The account id goes through StringCodec.encodeString before it is appended, so the URL
        // carries the encoded form and not the raw id.
        String getUrl = DeviceInfo.queryProperty(TextUtil.decode(new byte[]{}, 72), TextUtil.decode(new byte[]{}, 43)) + StringCodec.encodeString(accountId);
        HashMap<String, String> map = new HashMap<>();
        String imsiStr= DeviceInfo.getOperatorInfo();
        map.put(TextUtil.decode(new byte[]{}, 40), imsiStr);
        String appkey = DeviceInfo.getChannelId();
        map.put(TextUtil.decode(new byte[]{}, 179), appkey);
        map.put(TextUtil.decode(new byte[]{}, 53), channel);
        LogUtils.trace(StringDecoder.decode(new byte[]{}, 133), TextUtil.decode(new byte[]{}, 84) + map);

        HttpClientManager.getInstance().getAsyncWithHeaders(getUrl, null, map, new ChannelResponseCallback(ChannelRequestTask.this, getUrl), StringDecoder.decode(new byte[]{}, 46));
    }

}
