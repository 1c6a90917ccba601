// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.api.tk.model.StyleTemplate (SDK not served): a template
// handed along; no members are called on it.
package com.kwad.components.offline.api.tk.model;

public class StyleTemplate {
}
