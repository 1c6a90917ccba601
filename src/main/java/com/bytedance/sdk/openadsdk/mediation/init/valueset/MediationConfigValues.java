/*
 * Flattens an IMediationConfig into a SparseArray keyed 264101 to 264111 so it can cross the
 * bridge as plain data. Most entries are ValueGetter objects whose get calls back into the config,
 * so those values are read when a consumer asks for them, not when the array is built. Only the
 * user segment under 264103 is converted immediately, into a nested SparseArray by
 * UserInfoSegmentValues. A null config yields null rather than an empty array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import app.result.DefaultValueSets;

import org.json.JSONObject;

public class MediationConfigValues {
    public static final SparseArray<Object> toSparseArray(final IMediationConfig iMediationConfig) {
        DefaultValueSets builder = DefaultValueSets.create();
        if (iMediationConfig == null) {
            return null;
        }
        // Each getter captures the final parameter, so changes made to the config after this call
        // are still seen by whoever reads the entry; value gives the typed result and get returns
        // it as Object for the ValueGetter interface.
        builder.putObject(264101, new ValueSet.ValueGetter() {
            public String value() {
                return iMediationConfig.getPublisherDid();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(264102, new ValueSet.ValueGetter() {
            public Boolean value() {
                return iMediationConfig.isOpenAdnTest();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // Evaluated eagerly, unlike its neighbours: the segment getter is called here, once for
        // the null test and once for the conversion, and the nested array reflects the segment as
        // it was at that moment.
        builder.putObject(264103, iMediationConfig.getMediationConfigUserInfoForSegment() != null ? UserInfoSegmentValues.toSparseArray(iMediationConfig.getMediationConfigUserInfoForSegment()) : null);
        builder.putObject(264104, new ValueSet.ValueGetter() {
            public Map value() {
                return iMediationConfig.getLocalExtra();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(264105, new ValueSet.ValueGetter() {
            public Boolean value() {
                return iMediationConfig.getHttps();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(264106, new ValueSet.ValueGetter() {
            public JSONObject value() {
                return iMediationConfig.getCustomLocalConfig();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(264107, new ValueSet.ValueGetter() {
            public String value() {
                return iMediationConfig.getOpensdkVer();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // Flags such as these are boxed Booleans, so a reader of the entry must expect an object
        // rather than a primitive.
        builder.putObject(264108, new ValueSet.ValueGetter() {
            public Boolean value() {
                return iMediationConfig.isWxInstalled();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(264109, new ValueSet.ValueGetter() {
            public Boolean value() {
                return iMediationConfig.isSupportH265();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(264110, new ValueSet.ValueGetter() {
            public Boolean value() {
                return iMediationConfig.isSupportSplashZoomout();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(264111, new ValueSet.ValueGetter() {
            public String value() {
                return iMediationConfig.wxAppId();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // Only the resulting SparseArray is returned; the builder itself is not kept.
        return builder.build().sparseArray();
    }
}
