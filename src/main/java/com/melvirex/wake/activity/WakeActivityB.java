/*
 * Same wake flow as the other wake activities. It runs without a screen, reports the incoming
 * intent's extras to JPush as wake data, notifies an event with a decoded status value, logs the
 * outcome and finishes. It does this on both creation and each new intent. Errors in reporting are
 * caught and logged, so finishing is never skipped.
 */
package com.melvirex.wake.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.text.util.StringUtil;

import app.analytics.events.AppLogger;
import app.analytics.events.InstanceProvider;
import app.analytics.scenarios.PushManager;
import app.codec.text.base.strings.StringDecoder;

public final class WakeActivityB extends FragmentActivity {
    private void reportWakeAndFinish() {
        try {
            // Null extras are possible when nothing was attached, and they are forwarded
            // unchanged.
            Bundle extras = getIntent().getExtras();
            JPushInterface.reportWakedData(getApplicationContext(), extras, 8);
            InstanceProvider.getInstance().notifyEvent(PushManager.statusKey(), StringUtil.decode(new byte[]{}, 242));
            AppLogger.INSTANCE.log(PushManager.INSTANCE.tag(), StringDecoder.decode(new byte[]{}, 167), null);
        } catch (Throwable error) {
            AppLogger.INSTANCE.logError(PushManager.INSTANCE.tag(), StringUtil.decode(new byte[]{}, 11), error);
        }
        // Runs after the try/catch so that a failed report still closes the activity.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        reportWakeAndFinish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the intent that first created the activity,
        // and the new extras would go unreported.
        setIntent(intent);
        reportWakeAndFinish();
    }
}
