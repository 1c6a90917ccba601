// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.ext.listener;

public class PluginListenerAdapter<T, T1> {
    public void onPostLoad(Object p0, com.kwad.library.solder.lib.plugin.Plugin2 p1) {  }
    public void onPostUpdate(Object p0) {  }
    public void onPreUpdate(Object p0) {  }
    public void onCanceled(Object p0) {  }
    public void onFailed(Object p0, com.kwad.library.solder.lib.ext.PluginError p1) {  }
}
