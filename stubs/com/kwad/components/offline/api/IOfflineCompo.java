// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.api.IOfflineCompo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.api;

public class IOfflineCompo<T> {
    public void onPostLoad(Object p0, com.kwad.library.solder.lib.plugin.Plugin2 p1) {  }
    public void onCanceled(Object p0) {  }
    public void onPreLoad(Object p0) {  }
    public void onFail(Object p0, com.kwad.library.solder.lib.ext.PluginError p1) {  }
    public void onPostUpdate(Object p0) {  }
    public void onPreUpdate(Object p0) {  }
    public void onUseLocal(Object p0) {  }
}
