package com.kwad.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The strategy report rules: the sampling reciprocal, the rule defaults, the cached device
// check and the upload payload. The SDK's keys are hidden strings (they decode to ""), so every
// list reads the key "".
@RunWith(RobolectricTestRunner.class)
public class StrategyRulesTest {

    @Test
    public void reciprocalRoundsToAWholeNumberHalfUp() {
        assertEquals(3.0, StrategyUtils.reciprocal(0.3), 0.0);
        assertEquals(1000.0, StrategyUtils.reciprocal(0.001), 0.0);
        assertEquals(3.0, StrategyUtils.reciprocal(0.4), 0.0);
    }

    @Test
    public void ruleDefaultsAndCachedDeviceCheck() {
        StrategyRule rule = new StrategyRule();
        rule.parseJson(new JSONObject());
        assertEquals(1, rule.actionType);
        StrategyRule.DeviceRule device = rule.deviceRule;
        assertEquals(StrategyRule.DeviceRule.STATE_UNKNOWN, device.state);
        assertFalse(device.isAllowed());

        device.setAllowed(true);
        assertTrue(device.isAllowed());
        device.setAllowed(false);
        assertEquals(StrategyRule.DeviceRule.STATE_DENIED, device.state);

        rule.parseJson(null);
        assertEquals(device, rule.deviceRule);
    }

    @Test
    public void deviceRuleReadsItsLists() throws Exception {
        StrategyRule.DeviceRule device = new StrategyRule.DeviceRule();
        device.parseJson(new JSONObject().put("", new JSONArray().put("a").put("b")));
        assertEquals(Arrays.asList("a", "b"), device.appIds);
        assertEquals(Arrays.asList("a", "b"), device.deviceIds);
    }

    @Test
    public void uploadPayloadIsNotPlainWhenTheProviderEnablesEncryption() throws Exception {
        StrategyManager.getInstance().init(null, new DeviceInfoProvider() {
            @Override
            public boolean isEncryptEnabled() {
                return true;
            }
        }, null);
        Method buildPayload = ActionUploader.class.getDeclaredMethod("buildPayload", Map.class, JSONObject.class);
        buildPayload.setAccessible(true);
        String payload = (String) buildPayload.invoke(null, new HashMap<String, String>(), new JSONObject().put("action", 1));
        assertFalse(payload.contains("action"));
    }
}
