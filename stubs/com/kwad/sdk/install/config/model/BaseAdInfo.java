// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.install.config.model.BaseAdInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.install.config.model;

public class BaseAdInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long showTime;
    public int actionCount;
}
