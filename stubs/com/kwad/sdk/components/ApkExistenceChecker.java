// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.ApkExistenceChecker (SDK not served), the component that
// splits a package-name list into installed and not-installed apps: only the member the tree's Kuaishou code calls; no
// implementation is registered (ComponentProvider.get finds none).
package com.kwad.sdk.components;

import android.content.Context;

import org.json.JSONArray;

import java.util.List;

public interface ApkExistenceChecker {
    JSONArray[] checkExistence(Context context, List<String> packageNames);
}
