// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.request.model.TaskStat (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.request.model;

public class TaskStat extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int adStyle;
    public int taskType;
    public int count;
    public long timestamp;
}
