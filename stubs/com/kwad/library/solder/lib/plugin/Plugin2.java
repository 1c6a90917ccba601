// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.plugin.Plugin2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.plugin;

public class Plugin2 {
    public void loadPlugin(android.content.Context p0, String p1) {  }
    public Object getClassLoader2() { return null; }
    public Plugin2(Object p0) { }
    public Plugin2() { }
}
