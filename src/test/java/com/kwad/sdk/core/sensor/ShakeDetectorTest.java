package com.kwad.sdk.core.sensor;

import static org.junit.Assert.assertEquals;

import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    private final List<Double> shakes = new ArrayList<>();

    private ShakeDetector detector(float threshold) {
        ShakeDetector detector = new ShakeDetector(threshold);
        detector.setCallback(new ShakeCallback() {
            @Override
            public void onShakeEnd() {
            }

            @Override
            public void onShake(double acceleration) {
                shakes.add(acceleration);
            }
        });
        return detector;
    }

    private static SensorEvent event(float x, float y, float z) {
        SensorEvent event = ReflectionHelpers.callConstructor(SensorEvent.class,
                ReflectionHelpers.ClassParameter.from(int.class, 3));
        event.values[0] = x;
        event.values[1] = y;
        event.values[2] = z;
        return event;
    }

    @Test
    public void reportsOneShakeAtOrAboveThresholdUntilReset() {
        ShakeDetector detector = detector(20f);
        ShakeDetector.AccelListener listener = detector.new AccelListener();

        listener.onSensorChanged(event(0f, 0f, 15f));
        assertEquals(0, shakes.size());

        ShakeDetector.AccelListener strong = detector.new AccelListener();
        strong.onSensorChanged(event(0f, 0f, 30f));
        strong.onSensorChanged(event(0f, 0f, 30f));
        assertEquals(1, shakes.size());
        assertEquals(30.0 - 9.81, shakes.get(0), 0.001);

        detector.reset();
        strong.onSensorChanged(event(0f, 0f, 30f));
        assertEquals(2, shakes.size());
    }

    @Test
    public void thresholdNotAboveZeroFallsBackToFive() {
        ShakeDetector.AccelListener listener = detector(0f).new AccelListener();
        listener.onSensorChanged(event(0f, 0f, 13f));
        assertEquals(0, shakes.size());

        ShakeDetector.AccelListener other = detector(-1f).new AccelListener();
        other.onSensorChanged(event(0f, 0f, 16f));
        assertEquals(1, shakes.size());
    }

    @Test
    public void stillDeviceWithSensorNoiseIsNoShake() {
        ShakeDetector.AccelListener listener = detector(0f).new AccelListener();
        listener.onSensorChanged(event(0.05f, 0.1f, 9.85f));
        assertEquals(0, shakes.size());
    }
}
