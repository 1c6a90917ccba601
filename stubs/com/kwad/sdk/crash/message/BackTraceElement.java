// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.crash.message.BackTraceElement (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.crash.message;

public class BackTraceElement extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}
