// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.ext.PluginConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.ext;

public class PluginConfig {
    public String getDirName() { return null; }
    public Object getFileSuffix() { return null; }
    public boolean isForceUpdate() { return false; }
    public boolean getCacheSuffix() { return false; }
    public boolean getExecutor() { return false; }
    public static class Builder {
    }
}
