// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.request.model.AdInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.request.model;

public class AdInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
}
