package com.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import app.device.info2.EventReporter;
import app.core.event.AppHolder;

public class DefaultAppHolder extends AppHolder {
    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int responseCode, Intent intent) {
    }

    @Override
    public void event(Context context, String eventName) {
        event(context, eventName, "");
    }

    @Override
    public void event(Context context, String eventName, String value) {
        try {
            HashMap<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(value)) {
                map.put(eventName, value);
            }
            event(context, eventName, map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> map) {
        EventReporter.getInstance().trackWithStrings(eventName, map);
    }

    @Override
    public void pay(double cashAmount, String currencyType, int virtualCurrencyAmount, double totalTokens, int strategyType) {}

    @Override
    public void pay(double price, double realPrice, int virtualCurrency) {}
}
