// Stand-in for the Baidu mobads SDK (not served): AI-agent page listener, handed on only.
package com.baidu.mobads.sdk.api;

public interface IMobAIAgentListener {
}
