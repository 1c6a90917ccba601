// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.contentalliance.coupon.model.ActivityInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int actTypeId;
    public int sceneTypeId;
}
