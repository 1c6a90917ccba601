/*
 * Checks four parsers from this package on hand-built JSON. A number fills a long and an int field
 * and is written back. An empty object leaves string fields empty and numbers at 0, and a model
 * holding only defaults serialises to an empty object. JSON null becomes an empty string, while a
 * null JSONObject leaves the model untouched. A string list survives a round trip through toJson
 * and parseJson.
 */
package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.commercial.filter.FilteredAdReporter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.modules.keyvalue.model.KeyValueInfo;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The SDK's keys are hidden strings (they decode to ""), so every field reads and writes the
// key "": the parsers' own rules still show through on made-up JSON.
@RunWith(RobolectricTestRunner.class)
public class JsonParsersTest {

    @Test
    public void parseThenSerialiseKeepsTheFields() throws Exception {
        ActionBarInfoNewJsonParser parser = new ActionBarInfoNewJsonParser();
        AdMatrixInfo.ActionBarInfoNew info = new AdMatrixInfo.ActionBarInfoNew();
        // One value, 7, lands in both a long field and an int field, and toJson writes it back as
        // the int 7.
        parser.parseJson(info, new JSONObject().put("", 7));
        assertEquals(7L, info.maxTimeOut);
        assertEquals(7, info.cardType);
        assertEquals(7, parser.toJson(info, null).getInt(""));
    }

    @Test
    public void missingKeysTakeTheDefaultsAndDefaultsAreNotWritten() throws Exception {
        WidgetAdInfoParser parser = new WidgetAdInfoParser();
        AdStyleInfo.PlayDetailInfo.WidgetAdInfo info = new AdStyleInfo.PlayDetailInfo.WidgetAdInfo();
        // With nothing to read, the string fields become "" rather than null, and the int type
        // becomes 0.
        parser.parseJson(info, new JSONObject());
        assertEquals("", info.widgetAdIcon);
        assertEquals("", info.installAppLabel);
        assertEquals(0, info.type);

        AdMatrixInfo.ActionBarInfoNew empty = new AdMatrixInfo.ActionBarInfoNew();
        // A model with only default values writes nothing, so its JSON has length 0 instead of
        // holding zeros.
        assertEquals(0, new ActionBarInfoNewJsonParser().toJson(empty, null).length());
    }

    @Test
    public void jsonNullTextBecomesEmptyAndNullJsonLeavesTheModel() throws Exception {
        KeyValueParser parser = new KeyValueParser();
        KeyValueInfo info = new KeyValueInfo();
        // JSONObject.NULL is JSON's null value, not a Java null. The parser stores it as "", and
        // toJson then writes nothing for that field.
        parser.parseJson(info, new JSONObject().put("", JSONObject.NULL));
        assertEquals("", info.key);
        assertEquals(0, parser.toJson(info, null).length());

        KeyValueInfo untouched = new KeyValueInfo();
        untouched.key = "kept";
        // A null JSONObject is ignored: the value kept survives instead of being reset to a
        // default.
        parser.parseJson(untouched, null);
        assertEquals("kept", untouched.key);
    }

    @Test
    public void listsReadBackWhatTheyWrite() throws Exception {
        CommercialInfoJsonParser parser = new CommercialInfoJsonParser();
        FilteredAdReporter.FilterConfig config = new FilteredAdReporter.FilterConfig();
        parser.parseJson(config, new JSONObject().put("", new JSONArray().put("x").put("y")));
        assertEquals(Arrays.asList("x", "y"), config.blockedKeywords);

        FilteredAdReporter.FilterConfig copy = new FilteredAdReporter.FilterConfig();
        // The list written by toJson is parsed into a fresh config, so equality shows that both
        // the order and the contents survive the round trip.
        parser.parseJson(copy, parser.toJson(config, null));
        assertEquals(config.blockedKeywords, copy.blockedKeywords);
    }
}
