// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo4 {
    public Object playMode;
}
