// Stand-in for the Kuaishou SDK's plug-in context contract (SDK not served): a context that wraps another.
package com.kwad.library.plugin;

import android.content.Context;

public interface PluginContext {
    Context getDelegatedContext();
}
