// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.task.TaskControllerFactory (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.task;

public class TaskControllerFactory {
    public static Object create() { return null; }
}
