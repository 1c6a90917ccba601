// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.mvp.Presenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.mvp;

public class Presenter {
    public Object a;
    public void a(Object p0) {  }
    public void J() {  }
    public void onDestroy() {  }
    public void create(Object p0) {  }
    public void bind(Object p0) {  }
    public void addPresenter(Object p0) {  }
    public void destroy() {  }
    public Object MI() { return null; }
    public Object getRootView() { return null; }
}
