// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.task.BaseTaskGroup (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.task;

public class BaseTaskGroup {
    public boolean isCompleted() { return false; }
    public java.util.List getTasks() { return null; }
    public int countIncomplete() { return 0; }
    public void parseJson(org.json.JSONObject p0) {  }
    public org.json.JSONObject toJson() { return null; }
    public void markCompleted() {  }
    public void markIncomplete() {  }
}
