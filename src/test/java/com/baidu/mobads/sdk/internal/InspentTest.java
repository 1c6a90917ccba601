/*
 * Checks that Inspent.emSong copies fields of a callback JSON into the static map1, and that
 * tjEvent for a click then resets the stored field to 0.
 */
package com.baidu.mobads.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.core.slot.AdItem;

/** The Baidu tracking fields from the network's callback are kept for the ad's click and show events. */
@RunWith(RobolectricTestRunner.class)
public class InspentTest {

    @Test
    public void trackingFieldsAreKeptForTheAdEvents() throws Exception {
        // The field names are hidden strings (""), so one entry under "" fills every field.
        Inspent.emSong(new JSONObject().put("", "v"));
        assertNotNull(Inspent.map1);
        assertEquals("v", Inspent.map1.get(""));

        // A new, unparsed AdItem is enough here; only the event name and the map's contents are
        // asserted.
        Inspent.tjEvent(new AdItem(), "click");
        assertEquals(0, Inspent.map1.get(""));
        // map1 is static, so it is cleared so that later tests using the same class start without
        // these values.
        Inspent.map1 = null;
    }
}
