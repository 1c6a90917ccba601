// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.model.IdInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.model;

public class IdInfo {
    public Object id;
}
