// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.config.LoadConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.config;

public class LoadConfig {
    public Object pluginId;
    public Object enable;
    public Object forceUpdate;
    public Object downloadUrl;
    public Object version;
    public Object md5;
    public Object alternateUrl;
    public Object useAlternateUrl;
}
