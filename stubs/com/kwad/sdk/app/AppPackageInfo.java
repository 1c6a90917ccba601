// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.app.AppPackageInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.app;

public class AppPackageInfo {
    public Object reportMethod;
    public Object packageName;
    public Object isSystemApp;
    public Object versionName;
    public Object firstInstallTime;
    public Object lastUpdateTime;
    public Object appName;
}
