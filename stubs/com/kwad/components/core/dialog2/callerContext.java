// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog2.callerContext (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.dialog2;

public class callerContext {
    public static Object adTemplateHolder;
    public static Object confirmDialog;
}
