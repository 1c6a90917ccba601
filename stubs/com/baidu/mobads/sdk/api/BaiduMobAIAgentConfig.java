// Stand-in for the Baidu mobads SDK (not served): AI-agent settings; all empty.
package com.baidu.mobads.sdk.api;

public class BaiduMobAIAgentConfig {
    public String getAppSid() { return ""; }
    public String getTaId() { return ""; }
    public String getComponentId() { return ""; }
    public String getSecurityKey() { return ""; }
    public String getAccessKey() { return ""; }
    public String getQuery() { return ""; }
    public String getTagId() { return ""; }
}
