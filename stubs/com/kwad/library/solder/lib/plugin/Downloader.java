// Stand-in for the Kuaishou SDK plug-in loader's download contract (SDK not served): fetches a task's file;
// false when the task ended on the way.
package com.kwad.library.solder.lib.plugin;

public interface Downloader {
    boolean install(PluginTask task);
}
