// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.task.TaskControllerFactory (SDK not served): makes the reward
// page's task groups for an app-info card.
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.group.RewardTaskManager;
import com.kwad.components.ad.reward.task.group2.RewardTaskController;

public class TaskControllerFactory {
    public static RewardTaskController create() {
        return new RewardTaskController();
    }

    public static RewardTaskManager createTaskManager() {
        return new RewardTaskManager();
    }
}
