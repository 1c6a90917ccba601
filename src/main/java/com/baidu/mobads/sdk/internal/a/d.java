/*
 * Listens for ad events and, for one event type, passes two string values and optional arguments
 * from the event data to the handler a. It writes the handler's result back into that same data
 * map.
 */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.util.text.TextDecoder;

import java.util.Map;

import app.strings.codec.core.impl.StringDecoder;

public class d implements IOAdEventListener {
    public final c b;
    public final a a;

    public d(c eventDelegate, a eventHandler) {
        this.b = eventDelegate;
        this.a = eventHandler;
    }

    @Override
    public void run(IOAdEvent iOAdEvent) {
        // Null events and events of any other type are ignored.
        if (iOAdEvent == null || !TextDecoder.decode(new byte[]{}, 194).equals(iOAdEvent.getType())) {
            return;
        }
        Map<String, Object> data = iOAdEvent.getData();
        // With missing or empty data there is nothing to read, so it returns early.
        if (data == null || data.isEmpty()) {
            return;
        }
        Object first = data.get(StringDecoder.decode(new byte[]{}, 35));
        Object second = data.get(TextDecoder.decode(new byte[]{}, 151));
        Object extra = data.get(TextDecoder.decode(new byte[]{}, 224));
        // Handling needs both values to be strings. The third entry is passed as arguments only
        // when it is an Object[], otherwise as null. The result goes into the event's own data
        // map, so whoever raised the event can read it afterwards.
        if (first instanceof String && second instanceof String) {
            Object[] args = extra instanceof Object[] ? (Object[]) extra : null;
            data.put(StringDecoder.decode(new byte[]{}, 13), this.a.handleEvent((String) first, (String) second, args));
        }
    }
}
