// Stand-in for the Baidu mobads SDK (not served): AI-agent init listener, handed on only.
package com.baidu.mobads.sdk.api;

public interface IMobAIAgentInitListener {
}
