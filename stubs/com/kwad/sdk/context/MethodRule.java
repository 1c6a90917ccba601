// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.context.MethodRule (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.context;

public class MethodRule extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String className;
    public String methodName;
}
