/*
 * Checks an AI agent configuration and, once it passes, gathers its values into a parameter map
 * that is handed to an agent object when the activity starts. The constructor tests five required
 * fields in a fixed order and reports only the first empty one through onFailed, which leaves the
 * manager uninitialised. Query and tag id are not checked and may be stored as null.
 * startAIAgentActivity does nothing unless the constructor succeeded, and it passes whatever
 * listener is set at that moment.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.internal.bi;
import com.s.g.StringDecoder;

import app.lib.text.codec.impl.TextDecoder;

import java.util.HashMap;

public class MobAIAgentManager {

    public interface IMobAIAgentInitListener {
        void onSuccess();

        void onFailed(String msg);
    }

    private HashMap<String, String> params;

    /**
     * Becomes true only as the last step of a fully successful constructor, and nothing resets it.
     */
    private boolean isInit = false;

    private IMobAIAgentListener aIAgentListener;

    private bi agentProd;

    /**
     * The listener may be null, in which case both failures and success pass silently.
     */
    public MobAIAgentManager(IMobAIAgentInitListener listener,
                             BaiduMobAIAgentConfig config) {
        String appSid = config.getAppSid();
        if (TextUtils.isEmpty(appSid)) {
            if (listener != null) {
                listener.onFailed(TextDecoder.decode(new byte[]{},241));
            }
            return;
        }
        String taId = config.getTaId();
        if (TextUtils.isEmpty(taId)) {
            if (listener != null) {
                listener.onFailed(StringDecoder.decode(new byte[]{},222));
            }
            return;
        }
        String componentId = config.getComponentId();
        if (TextUtils.isEmpty(componentId)) {
            if (listener != null) {
                listener.onFailed(TextDecoder.decode(new byte[]{},161));
            }
            return;
        }
        String securityKey = config.getSecurityKey();
        if (TextUtils.isEmpty(securityKey)) {
            if (listener != null) {
                listener.onFailed(StringDecoder.decode(new byte[]{},8));
            }
            return;
        }
        String accessKey = config.getAccessKey();
        if (TextUtils.isEmpty(accessKey)) {
            if (listener != null) {
                listener.onFailed(TextDecoder.decode(new byte[]{},137));
            }
            return;
        }
        String query = config.getQuery();
        String tagId = config.getTagId();
        params = new HashMap<>();
        params.put(TextDecoder.decode(
                new byte[]{}, 29), appSid);
        params.put(StringDecoder.decode(new byte[]{},140), taId);
        params.put(StringDecoder.decode(new byte[]{},4), tagId);
        params.put(TextDecoder.decode(new byte[]{},149), query);
        params.put(TextDecoder.decode(new byte[]{},226), componentId);
        params.put(TextDecoder.decode(new byte[]{},73), accessKey);
        params.put(TextDecoder.decode(new byte[]{},200), securityKey);
        // onSuccess runs inside the constructor, before isInit is set and before the caller holds
        // the new instance.
        if (listener != null) {
            listener.onSuccess();
        }
        isInit = true;
    }

    public void setAIAgentListener(IMobAIAgentListener aIAgentListener) {
        this.aIAgentListener = aIAgentListener;
    }

    public void startAIAgentActivity(Context context) {
        if (!isInit) {
            return;
        }
        // Each call builds a fresh agent object and replaces the earlier one in agentProd.
        agentProd = new bi(context);
        // The listener, one parameter looked up by key, and the full map are handed over in this
        // order before the final no-argument call.
        agentProd.a(aIAgentListener);
        agentProd.h(this.params.get(TextDecoder.decode(new byte[]{},238)));
        agentProd.a(params);
        agentProd.a();
    }

}
