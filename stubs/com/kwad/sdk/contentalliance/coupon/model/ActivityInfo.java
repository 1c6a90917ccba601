// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.contentalliance.coupon.model.ActivityInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int actTypeId;
    public int sceneTypeId;
}
