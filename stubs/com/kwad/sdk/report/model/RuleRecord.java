// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.report.model.RuleRecord (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.report.model;

public class RuleRecord extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int ruleId;
    public String ruleName;
    public int ruleType;
    public int ruleStatus;
    public long startTime;
    public long endTime;
}
