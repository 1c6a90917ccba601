// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.JsonSerializable (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core;

public interface JsonSerializable {
    default void parseJson(org.json.JSONObject p0) {  }
    default org.json.JSONObject toJson() { return null; }
}
