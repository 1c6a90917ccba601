// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.online.monitor.block.ExceptionInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.online.monitor.block;

public class ExceptionInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String exceptionClass;
    public String errorMsg;
    public boolean flagOne;
    public boolean flagTwo;
}
