// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.R (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class R {
    public static Object layout;
    public static Object id;
    public static Object string;
    public static Object dimen;
    public static Object drawable;
    public static Object color;
}
