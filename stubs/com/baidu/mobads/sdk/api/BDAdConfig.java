// Stand-in for the Baidu mobads SDK (not served): SDK settings; init() succeeds locally.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    String appSid;
    String wxAppId;
    BDDialogParams dialogParams;
    BDAdInitListener initListener;
    final Map<String, String> extras = new HashMap<>();

    public void init() {
        if (initListener != null) initListener.success();
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppsid(String appSid) { config.appSid = appSid; return this; }

        public Builder setWXAppid(String wxAppId) { config.wxAppId = wxAppId; return this; }

        public Builder putExtraParam(String key, String value) { config.extras.put(key, value); return this; }

        public Builder setDialogParams(BDDialogParams params) { config.dialogParams = params; return this; }

        public Builder setBDAdInitListener(BDAdInitListener listener) { config.initListener = listener; return this; }

        public BDAdConfig build(Context context) { return config; }
    }
}
