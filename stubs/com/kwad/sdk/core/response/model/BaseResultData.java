// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.BaseResultData (SDK not served): the base of a
// request's parsed result (AdResultData); the tree's Kuaishou code reads its fields on AdResultData.
package com.kwad.sdk.core.response.model;

public class BaseResultData {
}
