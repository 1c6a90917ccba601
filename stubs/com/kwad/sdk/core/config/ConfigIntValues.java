// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.config.ConfigIntValues (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.config;

public class ConfigIntValues extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
}
