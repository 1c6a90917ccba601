// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.json.BaseJsonModel (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.json;

public class BaseJsonModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
}
