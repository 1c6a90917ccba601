// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.report2.ActivityHookConfig (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.report2;

public class ActivityHookConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long funcSwitch;
    public java.util.List<Object> strings;
    public java.util.List<com.kwad.sdk.report2.ActivityHookConfig.HookTarget> hookTargets;
    public long byteCount;
    public double sampleRate;
    public java.util.List<com.kwad.sdk.reflect.ReflectChain> reflectChains;
    public java.util.List<com.kwad.sdk.reflect.CardGroup> cardGroups;
    public static class HookTarget extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String first;
        public String second;
    }
}
