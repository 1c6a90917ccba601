// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.AdGlobalConfigInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class AdGlobalConfigInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int neoPageType;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo;
    public boolean uaidEnable;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public static class CycleAggregationInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean cycleAggregationSwitch;
        public int cycleAggregationInterval;
    }
    public static class NeoScanAggregationSceneInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }
}
