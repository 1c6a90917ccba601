// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TachikomaHandler (SDK not served): the
// handler a Tachikoma page creates; no members are called on it.
package com.kwad.components.core.webview.tachikoma;

public class TachikomaHandler {
}
