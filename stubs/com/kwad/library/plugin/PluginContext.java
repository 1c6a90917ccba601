// Stand-in for the Kuaishou ad SDK type com.kwad.library.plugin.PluginContext (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.plugin;

public interface PluginContext {
    default android.content.Context getDelegatedContext() { return null; }
}
