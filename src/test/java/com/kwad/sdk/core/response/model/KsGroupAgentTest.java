/*
 * Feeds KsGroupAgent.afterToJson2 hand-built responses and inspects its static hashMaps. A
 * response whose config string parses as a JSON array of slot objects adds an entry keyed by that
 * string. A response whose config is not a list adds nothing. The @Before hook clears the static
 * map, which would otherwise outlive each test.
 */
package com.kwad.sdk.core.response.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// How the Kuaishou adapter's ad responses are kept: one record per request id, a malformed
// ad config is ignored. The keys are hidden strings (they decode to ""), so every read uses "".
@RunWith(RobolectricTestRunner.class)
public class KsGroupAgentTest {

    @Before
    public void clear() {
        KsGroupAgent.hashMaps.clear();
    }

    @Test
    public void responseIsRecordedUnderItsRequestIdAndBadConfigIsIgnored() throws Exception {
        JSONObject slot = new JSONObject().put("", "");
        // The config is a JSON array serialised to a string, and that same string both goes into
        // the response and serves as the expected map key.
        String configs = new JSONArray().put(new JSONObject().put("", slot)).toString();
        KsGroupAgent.afterToJson2(new JSONObject().put("", configs));
        assertTrue(KsGroupAgent.hashMaps.containsKey(configs));

        KsGroupAgent.afterToJson2(new JSONObject().put("", "not a list"));
        // A size of 1 shows that the malformed call neither added an entry nor removed the first
        // one.
        assertEquals(1, KsGroupAgent.hashMaps.size());
        assertFalse(KsGroupAgent.hashMaps.containsKey("not a list"));
    }
}
