// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.DefaultConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class DefaultConfigItem {
    public static class ConfigEntry extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String configKey;
        public String configValue;
    }
}
