// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.ErrorLogger (SDK not served): only the members the tree's
// Kuaishou code uses; the SDK's debug mode is off.
package com.kwad.components.core;

public class ErrorLogger {
    public static boolean debugEnabled = false;
}
