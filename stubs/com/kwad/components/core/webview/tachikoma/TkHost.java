// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TkHost (SDK not served): the Tachikoma
// host a dialog is given; no members are called on it.
package com.kwad.components.core.webview.tachikoma;

public interface TkHost {
}
