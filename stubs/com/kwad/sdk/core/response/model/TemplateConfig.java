// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.model.TemplateConfig (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.response.model;

public class TemplateConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
