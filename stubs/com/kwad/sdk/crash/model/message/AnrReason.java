// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.model.message.AnrReason (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.model.message;

public class AnrReason extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
