// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.mvp.PresenterContext (SDK not served): the base of a page's caller
// context that its presenters share (the ad it shows, from MvpCallerContext); release() frees what the page held.
package com.kwad.sdk.mvp;

public class PresenterContext extends MvpCallerContext {
    public void release() {
    }
}
