// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.plugin.VersionStore (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.plugin;

public class VersionStore {
    public boolean hasVersion(Object p0, Object p1, Object p2) { return false; }
    public String store(Object p0) { return null; }
    public String getPath(Object p0, Object p1) { return null; }
}
