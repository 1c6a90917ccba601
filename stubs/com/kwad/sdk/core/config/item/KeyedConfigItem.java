// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.config.item.KeyedConfigItem (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.config.item;

public class KeyedConfigItem extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class ValuePair extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int firstValue;
        public int secondValue;
    }
}
