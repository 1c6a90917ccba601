// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.config.ComponentConfigManager (SDK not served): the components'
// remote switches; none is fetched, so each answers off. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.config;

public class ComponentConfigManager {
    private static final ComponentConfigManager INSTANCE = new ComponentConfigManager();

    public static ComponentConfigManager getInstance() {
        return INSTANCE;
    }

    // closing the download tips once the app is installed
    public boolean isInstallDismissEnabled() {
        return false;
    }
}
