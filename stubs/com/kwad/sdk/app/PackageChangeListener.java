// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.app.PackageChangeListener (SDK not served): told when an app package is
// installed or removed.
package com.kwad.sdk.app;

public interface PackageChangeListener {
    void onPackageInstalled(String packageName);

    void onPackageRemoved(String packageName);
}
