// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.TemplateConfig (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class TemplateConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
