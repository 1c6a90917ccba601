package com.kwad.sdk.response.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SensorDataInfoTest {
    @Test
    public void valuesSurviveToJsonAndParseJson() {
        SensorDataInfo written = new SensorDataInfo();
        written.values.addAll(Arrays.asList(1.5f, -2.25f, 9.75f));

        SensorDataInfo read = new SensorDataInfo();
        read.parseJson(written.toJson());

        assertEquals(written.values, read.values);
    }
}
