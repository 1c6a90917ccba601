// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.modules.keyvalue.model.KeyValueInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.modules.keyvalue.model;

public class KeyValueInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String key;
    public int value;
}
