package com.ads.manager;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dkj.wfmrmfl.R;
import com.strings.codec.StringHelper;
import com.qq.e.base.IInApp;

import java.lang.reflect.Method;
import java.util.HashMap;

import ad.core.slot.AdController;
import ad.core.slot.AdInfo2;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.core.slot.OpenStatus;
import app.core.ad.util.AdLinkParams;
import app.text.util.codec.impl.StringDecoder;

public class AdActivity extends Activity implements IInApp {
    private boolean firstResume = true;
    private AdController.ADParamCallback paramCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yz9);
        Intent intent = getIntent();
        if (intent != null) {
            String param = intent.getStringExtra(StringHelper.decode(new byte[]{},
                    10));
            HashMap<String, String> paramMap = AdLinkParams.parseParamMap(param);
            if (paramMap == null) {
                finish();
                return;
            }
            final int adPosition = Integer.parseInt(paramMap.get(StringDecoder.decode(new byte[]{}, 145)));
            AdManager.getInstance().openAd(param);
            AdController.getInstance().addADParamCallback(paramCallback = new AdController.ADParamCallback() {
                @Override
                public void onClicked2(AdItem adItem) {

                }

                @Override
                public void onNativeLoaded2(AdItem adItem) {

                }

                @Override
                public void onOpenResult(AdItem adItem, OpenStatus status, AdInfo2 adError) {
                    if (status == OpenStatus.FAILED) {
                        finish();
                    }
                }

                @Override
                public void onStatusChanged(AdItem adItem, int status) {
                    if (status == AdItem.STATUS_CLOSE
                            && adItem.getPosition() == adPosition
                    ) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdController.getInstance().removeADParamCallback(paramCallback);
    }

    private void applyTransparent(Activity activity) {
        try {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.getWindow().getDecorView().setBackground(null);
            Method optionsMethod = Activity.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 39));
            optionsMethod.setAccessible(true);
            Object activityOptions = optionsMethod.invoke(activity);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> matchedClass = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains(StringDecoder.decode(new byte[]{}, 233))) {
                    matchedClass = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 20), matchedClass,
                    ActivityOptions.class);
            method.setAccessible(true);
            method.invoke(activity, null, activityOptions);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume)
            applyTransparent(this);
        else firstResume = false;
    }
}
