// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.config.PluginConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.config;

public class PluginConfig {
    public Object parentFirstClassNames;
    public Object parentFirstPackages;
    public Object classLoader;
    public Object resolvedAddress;
    public Object enable;
    public Object pluginName;
    public Object version;
    public Object plugins;
    public Object pluginTag;
    public Object autoLoad;
}
