// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.model.FeedSlideConf (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.response.model;

public class FeedSlideConf extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int maxRange;
    public int minRange;
}
