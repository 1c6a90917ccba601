// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.context.MethodRule (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.context;

public class MethodRule extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String className;
    public String methodName;
}
