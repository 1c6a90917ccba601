/*
 * Detects a shake from three-axis acceleration samples. Each sample is low-pass filtered, its
 * magnitude is compared with gravity, and when the deviation reaches the threshold, onShake fires
 * once. The shared enabled flag then stays false until reset or start rearms it. start creates or
 * reuses an AccelListener and registers it with SensorHelper, and stop unregisters it and drops
 * it. A registration failure is reported through onShakeEnd.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.strings.codec.StringUtil;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.SensorHelper;

import java.util.Random;

import obfuscator.strings.codec.runtime.impl.StringDecoder;

/**
 * 晃动传感器
 */
public final class ShakeDetector {
    /**
     * 晃动阈值
     */
    private float threshold;
    /**
     * 重力常数
     */
    private static float gravity = 9.81f;
    /**
     * 容差
     */
    private static double tolerance = 0.01;

    @Nullable
    private AccelListener sensorListener;
    @Nullable
    private ShakeCallback callback;
    private volatile boolean enabled = true;

    private final SensorHelper.RegisterCallback sensorCallback = new SensorHelper.RegisterCallback() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onShakeEnd();
            }
        }
    };

    /**
     * 设置晃动阈值，不大于 0 时使用 5
     */
    public ShakeDetector(float threshold) {
        // For example, 0 or -1 becomes 5.0. setThreshold skips this fallback.
        if (threshold <= 0) {
            threshold = 5.0f;
        }
        this.threshold = threshold;
    }

    public final class AccelListener implements SensorEventListener {

        /**
         * 调试采样时使用的加速度样本
         */
        private final float[] gravityEstimate = {0.0f, 0.0f, 9.8f};
        /**
         * 调试模式
         */
        private boolean debugMode = false;
        /**
         * 低通滤波状态
         */
        private final float[] filteredState = {0.0f, 0.0f, 0.0f};

        public AccelListener() {
            DevelopMangerComponents components = ComponentProvider.get(DevelopMangerComponents.class);
            if (components != null) {
                debugMode = false;
            }
        }

        private Random random;

        /**
         * 测试状态下随机采样
         */
        private void sampleRandomly() {
            if (random == null) {
                random = new Random();
            }
            // Passes about 1 call in 100 on to processSample.
            if (random.nextInt(100) == 1) {
                processSample(gravityEstimate);
            }
        }

        /**
         * 处理采样数据
         *
         * @param event 加速度值
         */
        private void processSample(float[] event) {
            // 低通滤波，降低状态突变
            lowPassFilter(event);
            final float ex = event[0];
            final float ey = event[1];
            final float ez = event[2];

            // For example, a filtered (0, 0, 15) has magnitude 15, and 15 − 9.81 = 5.19 ≥ 5, so it
            // is a shake. A resting (0, 0, 9.8) deviates by only 0.01.
            double shake = Math.abs(Math.sqrt(ex * ex + ey * ey + ez * ez));
            shake = Math.abs(shake - gravity);
            // enabled is cleared only when a callback exists, so a shake with no callback leaves
            // detection armed.
            if (enabled && shake >= threshold) {
                if (callback != null) {
                    enabled = false;
                    callback.onShake(shake);
                }
            }
        }

        /**
         * 合加速度是否接近重力加速度
         */
        private static boolean isNearGravity(float[] event) {
            final float ex = event[0];
            final float ey = event[1];
            final float ez = event[2];
            double shake = Math.abs(Math.sqrt(ex * ex + ey * ey + ez * ez));
            shake = Math.abs(shake - gravity);
            return shake <= tolerance;
        }

        private void lowPassFilter(float[] event) {
            // alpha is 1 on the first sample, so that sample passes unchanged. After that the
            // result is 0.6 × new + 0.4 × previous: a previous z of 10 and a new z of 20 give 16.
            float alpha = (filteredState[0] == 0.0f
                    && filteredState[1] == 0.0f && filteredState[2] == 0.0f) ? 1.0f : 0.6f;
            event[0] = alpha * event[0] + (1 - alpha) * filteredState[0];
            event[1] = alpha * event[1] + (1 - alpha) * filteredState[1];
            event[2] = alpha * event[2] + (1 - alpha) * filteredState[2];
            // The result is written back into the caller's array as well as into the filter state.
            System.arraycopy(event, 0, filteredState, 0, 3);
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            // event.values is overwritten with the filtered values.
            processSample(event.values);
            if (debugMode) {
                sampleRandomly();
            }

        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public final synchronized void reset() {
        // Only rearms detection. The filter state in the listener is kept.
        enabled = true;
    }

    public final void start(Context context) {
        if (context == null) {
            LogManager.d(StringUtil.decrypt(new byte[]{}, 193),
                    StringDecoder.decode(new byte[]{}, 109));
            return;
        }
        // A listener kept from an earlier start keeps its filter state, while one created after
        // stop starts unfiltered.
        enabled = true;
        if (sensorListener == null) {
            sensorListener = new AccelListener();
        }
        SensorHelper.getInstance().register(1, 2, sensorListener, sensorCallback);
    }

    public final synchronized void stop(Context context) {
        // The context is only null-checked and is not otherwise used.
        if ((context != null) && (sensorListener != null)) {
            SensorHelper.getInstance().unregister(sensorListener);
            sensorListener = null;
        }
    }

    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public final void setCallback(@Nullable ShakeCallback callback) {
        this.callback = callback;
    }
}
