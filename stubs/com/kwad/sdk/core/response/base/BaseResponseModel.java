// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.base.BaseResponseModel (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.response.base;

public class BaseResponseModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
}
