// Stand-in for Pangle/CSJ mediation (not served): which adapter class a mediation loader uses.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationLoaderConfig {
    /** Key of the adapter class name in the values. */
    private static final int CLASS_NAME = 8010;

    private final ValueSet values;

    private MediationLoaderConfig(ValueSet values) { this.values = values; }

    public static MediationLoaderConfig create(ValueSet values) { return new MediationLoaderConfig(values); }

    public String getClassName() { return values == null ? null : values.stringValue(CLASS_NAME); }
}
