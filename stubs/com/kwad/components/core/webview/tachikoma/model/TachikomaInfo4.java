// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4 (SDK not served): the play mode
// sent to a Tachikoma card.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo4 {
    public int playMode;
}
