// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.listener.TkStateListener (SDK not served).
package com.kwad.components.core.webview.tachikoma.listener;

public interface TkStateListener {
}
