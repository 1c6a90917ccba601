// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.params (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.dialog;

public class params {
    public static Object mAdTemplate;
    public static Object mRootContainer;
    public static Object tipsDialog;
    public static Object tipsParams;
    public static Object mApkDownloadHelper;
}
