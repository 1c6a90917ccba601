// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.model.InstalledVersion (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.model;

public class InstalledVersion {
    public Object pluginName;
    public Object version;
    public Object verified;
}
