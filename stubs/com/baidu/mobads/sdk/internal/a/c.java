// Stand-in for the Baidu mobads SDK (not served): the internal dispatcher the tree's internal/a/e.java
// forwards to. With no SDK it dispatches nowhere: every call answers null, the event is empty.
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.HashMap;
import java.util.Map;

public class c implements a {
    private final IAdInterListener delegator;
    private final a handler;
    private final Map<String, Object> data = new HashMap<>();
    private Object target;

    private c(IAdInterListener delegator, a handler) {
        this.delegator = delegator;
        this.handler = handler;
    }

    public static c a(IAdInterListener delegator, a handler) {
        return new c(delegator, handler);
    }

    public Object a(String method, Object... args) {
        return null;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public IAdInterListener getDelegator() {
        return delegator;
    }

    @Override
    public String getMessage() {
        return "";
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public void setTarget(Object obj) {
        target = obj;
    }

    @Override
    public Object handleEvent(String str, String str2, Object[] objArr) {
        return handler == null ? null : handler.handleEvent(str, str2, objArr);
    }
}
