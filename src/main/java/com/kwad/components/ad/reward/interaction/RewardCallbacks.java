/*
 * Static helpers around the public reward listener. They forward an extra-reward verification with
 * guards against null arguments and listener exceptions, build the starting RewardInfo, and probe
 * the listener's public methods by name.
 */
package com.kwad.components.ad.reward.interaction;

import com.k.y.lerq;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

public final class RewardCallbacks {
    public static void notifyExtraRewardVerify(RewardInfo rewardInfo, KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null || rewardInfo == null) {
            return;
        }
        try {
            // Any Throwable from the host's listener is swallowed, so a failing callback cannot
            // break the caller's status update.
            rewardAdInteractionListener.onExtraRewardVerify(rewardInfo.getType());
        } catch (Throwable unused) {
        }
    }

    public static RewardInfo createDefaultStatus() {
        return new RewardInfo(1);
    }

    // Checks via reflection whether the listener exposes a method with the given name
    public static boolean hasCallbackMethod(KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null) {
            return false;
        }
        try {
            // getMethods lists public methods including inherited ones, so a match can come from a
            // superclass or interface. Any reflection failure yields false.
            Method[] methods = rewardAdInteractionListener.getClass().getMethods();
            for (Method method : methods) {
                if (lerq.oOOOoOOO(new byte[]{}, 124).equals(method.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }
}
