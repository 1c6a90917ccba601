// Stand-in for the Kuaishou SDK plug-in loader's file plug-in base (SDK not served): a Plugin with the
// folder its optimized files go to.
package com.kwad.library.solder.lib.plugin;

import java.io.File;

public abstract class Plugin2 extends Plugin {
    public File optDir;

    public Plugin2(String id) {
        super(id);
    }
}
