// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.KeyedConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class KeyedConfigItem {
    public static class ValuePair extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int firstValue;
        public int secondValue;
    }
}
