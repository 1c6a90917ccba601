// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.install.TemplateHolder (SDK not served): holds the install template
// dialog that is showing; with none held, dismiss() does nothing.
package com.kwad.sdk.install;

public class TemplateHolder {
    private static final TemplateHolder INSTANCE = new TemplateHolder();

    public static TemplateHolder getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
    }
}
