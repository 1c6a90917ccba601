// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl
// (SDK not served): keeps the listeners told when the reward page's action bar shows (it never shows without an ad).
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardActionBarControl {
    private final List<ActionBarShowListener> listeners = new CopyOnWriteArrayList<>();

    public void addOnShowListener(ActionBarShowListener listener) {
        listeners.add(listener);
    }

    public void removeOnShowListener(ActionBarShowListener listener) {
        listeners.remove(listener);
    }

    public static class ShowActionBarResult {
    }
}
