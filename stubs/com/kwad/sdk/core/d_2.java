// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.d_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core;

public interface d_2 {
    default void a(com.kwad.sdk.core.b_2 p0, org.json.JSONObject p1) {  }
    default org.json.JSONObject b(com.kwad.sdk.core.b_2 p0, org.json.JSONObject p1) { return null; }
}
