/*
 * Copies the fields of a MediationConfigUserInfoForSegment into a SparseArray under keys 265001 to
 * 265007, reading every getter once at call time rather than through lazy ValueGetters. A null
 * input yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.valueset;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import app.result.DefaultValueSets;

public class UserInfoSegmentValues {
    public static final SparseArray<Object> toSparseArray(final MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        DefaultValueSets builder = DefaultValueSets.create();
        if (mediationConfigUserInfoForSegment == null) {
            return null;
        }
        // Custom infos are stored as a plain object, while the remaining fields use typed puts.
        builder.putObject(265007, mediationConfigUserInfoForSegment.getCustomInfos());
        builder.putString(265001, mediationConfigUserInfoForSegment.getUserId());
        builder.putString(265002, mediationConfigUserInfoForSegment.getChannel());
        builder.putString(265003, mediationConfigUserInfoForSegment.getSubChannel());
        // Age is stored through putInt, so it is kept as an int entry rather than as a string like
        // the other profile fields.
        builder.putInt(265004, mediationConfigUserInfoForSegment.getAge());
        builder.putString(265005, mediationConfigUserInfoForSegment.getGender());
        builder.putString(265006, mediationConfigUserInfoForSegment.getUserValueGroup());
        return builder.build().sparseArray();
    }
}
