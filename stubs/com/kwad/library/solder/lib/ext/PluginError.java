// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.ext.PluginError (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.ext;

public class PluginError extends java.lang.RuntimeException {
    public Object getCode() { return null; }
    public static class LoadError {
    }
    public static class InstallError {
    }
    public static class UpdateError {
    }
    public static class CancelError {
    }
    public static class NotWifiDownloadError {
    }
}
