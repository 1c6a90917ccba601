/*
 * Flattens an IMediationPrivacyConfig into a SparseArray under keys 262114 to 262118 for passing
 * across the bridge. Every entry is a ValueGetter that calls back into the config, so the lists
 * and flags are read when a consumer asks for them. A null config yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

import app.result.DefaultValueSets;

public class PrivacyConfigValues {
    public static final SparseArray<Object> toSparseArray(final IMediationPrivacyConfig iMediationPrivacyConfig) {
        DefaultValueSets builder = DefaultValueSets.create();
        if (iMediationPrivacyConfig == null) {
            return null;
        }
        // Because the getter reads the config on demand, a list replaced after this call is the
        // one a later reader sees, not the one present at build time.
        builder.putObject(262114, new ValueSet.ValueGetter() {
            public List value() {
                return iMediationPrivacyConfig.getCustomAppList();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(262115, new ValueSet.ValueGetter() {
            public List value() {
                return iMediationPrivacyConfig.getCustomDevImeis();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // The three flags that follow are returned as Boolean objects through get, so readers must
        // unbox them themselves.
        builder.putObject(262116, new ValueSet.ValueGetter() {
            public Boolean value() {
                return iMediationPrivacyConfig.isCanUseOaid();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(262117, new ValueSet.ValueGetter() {
            public Boolean value() {
                return iMediationPrivacyConfig.isLimitPersonalAds();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(262118, new ValueSet.ValueGetter() {
            public Boolean value() {
                return iMediationPrivacyConfig.isProgrammaticRecommend();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // The builder is discarded after this; only the SparseArray travels onward.
        return builder.build().sparseArray();
    }
}
