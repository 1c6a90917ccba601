// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.plugin.Storage (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.plugin;

public interface Storage {
    default com.kwad.library.solder.lib.plugin.VersionStore getVersionStore() { return null; }
    default com.kwad.library.solder.lib.ext.Environment getEnvironment() { return null; }
    default Object getInstaller() { return null; }
    default Object getDownloader() { return null; }
    default com.kwad.library.solder.lib.ext.Listener getListener() { return null; }
}
