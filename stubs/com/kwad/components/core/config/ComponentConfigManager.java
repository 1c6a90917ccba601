// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.config.ComponentConfigManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.config;

public class ComponentConfigManager {
    private static final ComponentConfigManager INSTANCE = new ComponentConfigManager();
    public static ComponentConfigManager getInstance() { return INSTANCE; }
    public boolean isInstallDismissEnabled() { return false; }
}
