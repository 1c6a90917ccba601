package com.remote;

import analytics.report.net.config.AdSdkManager;
import app.config2.XmlStringMap;

/** A value of the ad SDK's primary configuration record by key; "" when there is no record or no such key. */
public final class ConfigValues {
    private ConfigValues() {
    }

    public static String getValue(String key) {
        XmlStringMap record = AdSdkManager.getSdkInstance().getPrimaryRecord();
        return record == null ? "" : record.getString(key, "");
    }
}
