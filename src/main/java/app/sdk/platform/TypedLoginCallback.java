/*
 * Reports the result of TypedLoginTask's requestAction call through ReportBridge.sendLoginResult,
 * keyed by the task's agent type, after copying the result's fields into a new map.
 */
package app.sdk.platform;

import com.bridge.ReportBridge;

import java.util.HashMap;

public class TypedLoginCallback implements ResultListener {
    public final TypedLoginTask task;

    @Override
    public void onResultReceived(PlatformResult platformResult) {
        HashMap hashMap = new HashMap();
        platformResult.fillMap(hashMap);
        ReportBridge.sendLoginResult(this.task.agentType, hashMap);
    }

    public TypedLoginCallback(TypedLoginTask typedLoginTask) {
        this.task = typedLoginTask;
    }
}
