/*
 * Sends one event in the reflection log category through the shared commercial reporter, with rate
 * 1.0, a fixed name and one fixed extra entry, carrying the given name-list info as its message.
 */
package com.kwad.sdk.reflect.report;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.report.model.NameListInfo;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public class CommercialReporter {
    public static final String TAG = oOOOoOOO.oOOOoOOO(new byte[]{}, 91) + CommercialReporter.class.getSimpleName();

    public static void report(final NameListInfo nameListInfo) {
        com.kwad.sdk.commercial.CommercialReporter.report(
                CommercialEventBuilder.obtain().setName(oOOOoOOO.oOOOoOOO(new byte[]{}, 196)).setRate(1.0).putExtra(oOOOoOOO.oOOOoOOO(new byte[]{}, 122), oOOOoOOO.oOOOoOOO(new byte[]{}, 32)).setMessage(nameListInfo).setCategory(LogCategory.REFLECT));
    }
}
