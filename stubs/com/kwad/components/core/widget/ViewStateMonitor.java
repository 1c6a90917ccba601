// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.widget.ViewStateMonitor (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.widget;

public class ViewStateMonitor {
    public void startMonitor() {  }
    public Object setViewCallback(Object p0) { return null; }
    public ViewStateMonitor(Object p0, Object p1) { }
    public ViewStateMonitor() { }
    public static class Callback {
    }
}
