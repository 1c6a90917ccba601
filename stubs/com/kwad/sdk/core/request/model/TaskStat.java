// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.request.model.TaskStat (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.request.model;

public class TaskStat extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int adStyle;
    public int taskType;
    public int count;
    public long timestamp;
}
