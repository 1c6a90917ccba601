// Stand-in for the Baidu mobads SDK (not served): its internal event interface, with the members
// the tree's internal/a/e.java implements and internal/a/d.java calls.
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.Map;

public interface a {
    int getCode();

    Map<String, Object> getData();

    IAdInterListener getDelegator();

    String getMessage();

    Object getTarget();

    String getType();

    void setTarget(Object obj);

    Object handleEvent(String str, String str2, Object[] objArr);
}
