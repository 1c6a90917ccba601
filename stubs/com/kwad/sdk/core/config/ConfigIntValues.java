// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.ConfigIntValues (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.config;

public class ConfigIntValues extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
}
