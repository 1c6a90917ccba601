// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.message.BackTraceElement (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.message;

public class BackTraceElement extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}
