// Stand-in for the Baidu mobads SDK's AI-agent page (not served): opens nothing.
package com.baidu.mobads.sdk.internal;

import android.content.Context;

import com.baidu.mobads.sdk.api.IMobAIAgentListener;

import java.util.HashMap;

public class bi {
    public bi(Context context) { }

    public void a(IMobAIAgentListener listener) { }

    public void a(HashMap<String, String> params) { }

    public void h(String query) { }

    public void a() { }
}
