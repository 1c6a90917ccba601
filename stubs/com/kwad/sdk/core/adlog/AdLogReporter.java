// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.adlog.AdLogReporter (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.adlog;

public class AdLogReporter extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class Result2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int code;
        public String msg;
    }
}
