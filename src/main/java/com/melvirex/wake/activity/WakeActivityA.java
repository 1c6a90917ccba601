package com.melvirex.wake.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.analytics.events.AppLogger;
import app.analytics.events.InstanceProvider;
import app.analytics.scenarios.PushManager;
import app.codec.text.base.strings.StringDecoder;

/***
 * 界面唤醒
 */
public final class WakeActivityA extends FragmentActivity {
    private void reportWakeAndFinish() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Bundle extras = getIntent().getExtras();
            JPushInterface.reportWakedData(getApplicationContext(), extras, 8);
            InstanceProvider.getInstance().report(PushManager.getStatusKey(), StringDecoder.decode(new byte[]{}, 159));
            AppLogger.log$default(AppLogger.instance, PushManager.Companion.getPushTag(), StringDecoder.decode(new byte[]{}, 202), null, 4, null);
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            AppLogger.instance.logError(PushManager.Companion.getPushTag(), StringDecoder.decode(new byte[]{}, 34), error);
        }
        try {
            Result.Companion companion = Result.Companion;
            finish();
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(throwable));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        reportWakeAndFinish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        reportWakeAndFinish();
    }
}
