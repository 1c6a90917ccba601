// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.crash.model.message.AnrReason (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.crash.model.message;

public class AnrReason extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
