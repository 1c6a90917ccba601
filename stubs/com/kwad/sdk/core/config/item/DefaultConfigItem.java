// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.config.item.DefaultConfigItem (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.config.item;

public class DefaultConfigItem extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class ConfigEntry extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String configKey;
        public String configValue;
    }
}
