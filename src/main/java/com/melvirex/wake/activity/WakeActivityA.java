/*
 * Activity with no screen of its own. Each time it is created or handed a new intent, it reports
 * that intent's extras to JPush as wake data, notifies an event with a decoded status value, logs
 * the outcome and finishes at once. A failure in any reporting step is logged rather than thrown,
 * so the activity still closes.
 */
package com.melvirex.wake.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import app.analytics.events.AppLogger;
import app.analytics.events.InstanceProvider;
import app.analytics.scenarios.PushManager;
import app.codec.text.base.strings.StringDecoder;

/***
 * 界面唤醒
 */
public final class WakeActivityA extends FragmentActivity {
    private void reportWakeAndFinish() {
        try {
            // Extras may be null when the intent carries none, and they are passed on as they are.
            Bundle extras = getIntent().getExtras();
            JPushInterface.reportWakedData(getApplicationContext(), extras, 8);
            InstanceProvider.getInstance().notifyEvent(PushManager.statusKey(), StringDecoder.decode(new byte[]{}, 159));
            AppLogger.INSTANCE.log(PushManager.INSTANCE.tag(), StringDecoder.decode(new byte[]{}, 202), null);
        } catch (Throwable error) {
            AppLogger.INSTANCE.logError(PushManager.INSTANCE.tag(), StringDecoder.decode(new byte[]{}, 34), error);
        }
        // Sits outside the try so the activity finishes whether or not reporting succeeded.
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
        // Replaces the stored intent so that getIntent in the report reads this delivery's extras,
        // not the ones from creation.
        setIntent(intent);
        reportWakeAndFinish();
    }
}
