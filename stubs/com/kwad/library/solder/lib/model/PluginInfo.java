// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.model.PluginInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.model;

public class PluginInfo {
    public Object sourcePath;
    public Object pluginName;
    public Object version;
    public Object preset;
    public Object sourceKey;
    public Object lastModified;
    public Object downloadUrl;
    public Object requireWifi;
    public Object preferWifi;
}
