// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.modules.keyvalue.model.KeyValueInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.modules.keyvalue.model;

public class KeyValueInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String key;
    public int value;
}
