/*
 * Integrates angular-rate sensor samples into accumulated angles about three axes and fires a
 * single callback when any axis reaches its configured degree limit. start clears state and
 * registers a GyroListener with SensorHelper. From the second event on, each event adds rate ×
 * elapsed seconds, converted to degrees, tracks the per-axis peak and checks the RotateInfo
 * thresholds. Firing clears enabled, which stops peak tracking and checks until start or reset. A
 * registration failure is forwarded to onRotateSensorFailed.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.strings.codec.StringUtil;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorHelper;

import java.util.Arrays;

import obfuscator.strings.codec.runtime.impl.StringDecoder;

/**
 * 基于角速度积分推导角度
 */
public final class RotationDetector {

    @Nullable
    private GyroListener sensorListener;
    /**
     * Reads callback when the failure happens, so a callback set after start is still told.
     */
    private final SensorHelper.RegisterCallback sensorCallback = new SensorHelper.RegisterCallback() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onRotateSensorFailed();
            }
        }
    };

    /**
     * Volatile because sensor events and the public methods may run on different threads. When
     * cleared, it stops peak tracking and threshold checks, but integration into angles continues.
     */
    private volatile boolean enabled = true;
    private AdMatrixInfo.RotateInfo rotateInfo;

    /**
     * A value of 0 means no earlier sample exists, so the first event only records its timestamp.
     */
    private long lastTimestamp = 0;
    private double nanoScale = 1.0e-9f; // ns -> s
    private double[] maxAngles = new double[]{0.0, 0.0, 0.0};
    private double[] angles = new double[]{0.0, 0.0, 0.0};

    @Nullable
    private RotationCallback callback;


    public RotationDetector(AdMatrixInfo.RotateInfo info) {
        this.rotateInfo = info;
    }

    public final class GyroListener implements SensorEventListener {
        private GyroListener() {
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            final float ex = event.values[0];
            final float ey = event.values[1];
            final float ez = event.values[2];
            if (lastTimestamp != 0) {
                // For example, timestamps 1,000,000,000 ns and 1,020,000,000 ns give dT = 0.02 s.
                // A rate of 1.5 rad/s then adds 0.03 rad, or about 1.72°.
                final double dT = (event.timestamp - lastTimestamp) * nanoScale;
                angles[0] += Math.toDegrees(ex * dT);
                angles[1] += Math.toDegrees(ey * dT);
                angles[2] += Math.toDegrees(ez * dT);
                keepMaxAngles();
                checkRotation();
            }
            lastTimestamp = event.timestamp;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
            // ignore
        }
    }

    /**
     * Zeroing lastTimestamp keeps the first sample after a restart from integrating across the
     * idle gap.
     */
    private void resetAngles() {
        Arrays.fill(maxAngles, 0.0);
        Arrays.fill(angles, 0.0);
        lastTimestamp = 0;
    }

    /**
     * 记录各轴累计角度绝对值最大时的值
     */
    private void keepMaxAngles() {
        if (!enabled) {
            return;
        }
        // Keeps the signed value with the largest magnitude, so -40 replaces 30.
        if (Math.abs(angles[0]) > Math.abs(maxAngles[0])) {
            maxAngles[0] = angles[0];
        }
        if (Math.abs(angles[1]) > Math.abs(maxAngles[1])) {
            maxAngles[1] = angles[1];
        }
        if (Math.abs(angles[2]) > Math.abs(maxAngles[2])) {
            maxAngles[2] = angles[2];
        }
    }

    /**
     * 任一轴累计角度满足配置时回调一次，之后不再检测，直到重新开始
     */
    private void checkRotation() {
        if (!enabled) {
            return;
        }
        if (rotateInfo == null) {
            return;
        }
        if (callback == null) { // 未设置旋转回调时
            return;
        }
        // 判断绕各坐标轴旋转的角度是否满足配置
        if (exceedsDegree(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction)
                || exceedsDegree(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction)
                || exceedsDegree(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction)) {
            // Cleared before the callback runs, so the callback is delivered once. Because of the
            // short-circuit OR, the x axis wins when several axes qualify.
            enabled = false;
            callback.onRotated(describeAngles());
        }
    }

    /**
     * 绕 i 轴累计角度的绝对值是否达到 limit
     * direction 为 1 时正向旋转不计，为 2 时反向旋转不计
     */
    private boolean exceedsDegree(final int i, final double limit, final int direction) {
        // A limit of 0 or less turns the axis off. For example, with limit 30 and direction 1, an
        // angle of +35 gives false and -35 gives true. With direction 2 the reverse holds, and any
        // other value counts both signs.
        if (limit > 0 && Math.abs(angles[i]) >= limit) {
            return !((angles[i] > 0 && direction == 1) || (angles[i] < 0 && direction == 2));
        }
        return false;
    }

    private String describeAngles() {
        // Joins decoded separators with the three peak values to form the string passed to
        // onRotated.
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 51)).append(maxAngles[0])
                .append(StringDecoder.decode(new byte[]{}, 138)).append(maxAngles[1])
                .append(StringDecoder.decode(new byte[]{}, 235)).append(maxAngles[2])
                .append(StringUtil.decrypt(new byte[]{45}, 218)).toString();
    }

    // ---------------------------- Public API & Lifecycle ----------------------------

    public final synchronized void reset() {
        // Rearms detection and clears the accumulated angles without touching sensor registration.
        resetAngles();
        enabled = true;
    }

    /**
     * 开始旋转监听
     */
    public final void start(Context context) {
        if (context == null) {
            return;
        }
        resetAngles();
        enabled = true;
        // The listener is reused while registered. stop drops it, so the next start creates a new
        // one.
        if (sensorListener == null) {
            sensorListener = new GyroListener();
        }
        SensorHelper.getInstance().register(2, 2, sensorListener, sensorCallback);
    }

    /**
     * 关闭旋转监听
     */
    public final synchronized void stop(Context context) {
        // The context is only null-checked and is not otherwise used.
        if ((context != null) && (sensorListener != null)) {
            SensorHelper.getInstance().unregister(sensorListener);
            sensorListener = null;
        }
    }

    /// 设置旋转角度配置
    public final void setRotateInfo(AdMatrixInfo.RotateInfo info) {
        // Takes effect on the next sensor event, the same as updateRotateInfo.
        rotateInfo = info;
    }

    /**
     * 更新旋转角度配置
     */
    public final void updateRotateInfo(AdMatrixInfo.RotateInfo info) {
        this.rotateInfo = info;
    }

    public final void setCallback(@Nullable RotationCallback callback) {
        this.callback = callback;
    }
}
