/*
 * Runs two of the SDK's record parsers on default objects. The first writes an empty JSON object
 * for an all-default record, and exactly one entry once a single field is set to 120. The second
 * writes one entry holding 0 even for a default event.
 */
package com.kwad.sdk.core.b.a;

import static org.junit.Assert.assertEquals;

import com.kwad.components.core.commercial.b;
import com.kwad.sdk.core.network.j;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// What the SDK's record parsers write: zero and empty fields are left out, except the commercial
// event's count (Qc), which is always written.
@RunWith(RobolectricTestRunner.class)
public class RecordParsersTest {
    @Test
    public void zeroFieldsAreNotWrittenButTheEventCountAlwaysIs() {
        j timing = new j();
        assertEquals(0, new hw().toJson(timing, null).length());
        timing.aBX = 120L;
        JSONObject written = new hw().toJson(timing, null);
        assertEquals(1, written.length());
        // Only one key is written, so the first key from keys() is the one holding the value 120.
        assertEquals(120L, written.optLong(written.keys().next()));

        b event = new b();
        JSONObject eventJson = new hx().toJson(event, new JSONObject());
        assertEquals(1, eventJson.length());
        // The -1 fallback makes the check fail if the entry is missing or not numeric, so 0 must
        // really be written.
        assertEquals(0L, eventJson.optLong(eventJson.keys().next(), -1L));
    }
}
