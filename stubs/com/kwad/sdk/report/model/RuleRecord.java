// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.report.model.RuleRecord (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.report.model;

public class RuleRecord extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int ruleId;
    public String ruleName;
    public int ruleType;
    public int ruleStatus;
    public long startTime;
    public long endTime;
}
