// Stand-in for the Baidu mobads SDK (not served): receives SDK events.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
