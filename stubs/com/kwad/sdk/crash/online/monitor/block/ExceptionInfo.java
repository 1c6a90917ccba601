// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.crash.online.monitor.block.ExceptionInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.crash.online.monitor.block;

public class ExceptionInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String exceptionClass;
    public String errorMsg;
    public boolean flagOne;
    public boolean flagTwo;
}
