// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.model.PluginConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.model;

public class PluginConfig {
    public Object downloadUrl;
    public Object enable;
    public Object pluginId;
    public Object version;
    public Object isBuiltIn;
    public Object md5;
    public Object extras;
    public Object classLoader;
}
