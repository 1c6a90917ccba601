// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardVerifyManager (SDK not served): keeps the
// listeners told when a reward is verified (no reward is verified without an ad) and tells them.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardVerifyManager {
    private static final RewardVerifyManager INSTANCE = new RewardVerifyManager();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyManager getInstance() {
        return INSTANCE;
    }

    public void addListener(RewardVerifyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) {
            listener.onRewardVerify();
        }
    }
}
