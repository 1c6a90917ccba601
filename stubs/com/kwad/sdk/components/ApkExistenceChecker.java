// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.ApkExistenceChecker (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public class ApkExistenceChecker {
    public org.json.JSONArray[] checkExistence(Object p0, Object p1) { return null; }
}
