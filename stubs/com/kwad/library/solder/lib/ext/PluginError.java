// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.ext.PluginError (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.ext;

public class PluginError extends java.lang.RuntimeException {
    public Object getCode() { return null; }
    public static class LoadError extends java.lang.Exception {
    }
    public static class InstallError extends java.lang.Exception {
    }
    public static class UpdateError extends java.lang.Exception {
    }
    public static class CancelError extends java.lang.Exception {
    }
    public static class NotWifiDownloadError extends java.lang.Exception {
    }
}
