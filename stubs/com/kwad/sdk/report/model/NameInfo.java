// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.report.model.NameInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.report.model;

public class NameInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String name;
    public String displayName;
}
