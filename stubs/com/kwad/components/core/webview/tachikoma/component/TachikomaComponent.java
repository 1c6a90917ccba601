// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.component.TachikomaComponent (SDK not
// served): a Tachikoma (TK) page component; the tree's Kuaishou code only holds a reference to one.
package com.kwad.components.core.webview.tachikoma.component;

public class TachikomaComponent {
}
