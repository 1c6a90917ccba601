// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.install.TemplateHolder (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.install;

public class TemplateHolder {
    public static void getInstance() {  }
}
