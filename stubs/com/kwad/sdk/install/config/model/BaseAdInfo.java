// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.install.config.model.BaseAdInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.install.config.model;

public class BaseAdInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long showTime;
    public int actionCount;
}
