// Stand-in for the Baidu mobads SDK (not served): an event the SDK hands its listeners.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
