/*
 * Reports the result of the requestUserInfo call that UpdateUserInfoTask makes when pay_id is
 * zero, copying its fields into a map for ReportBridge.sendUserInfo under the task's agent type.
 */
package app.sdk.platform;

import com.bridge.ReportBridge;

import java.util.HashMap;

public class UpdateUserInfoCallback implements ResultListener {
    public final UpdateUserInfoTask task;

    @Override
    public void onResultReceived(PlatformResult platformResult) {
        HashMap hashMap = new HashMap();
        platformResult.fillMap(hashMap);
        ReportBridge.sendUserInfo(this.task.agentType, hashMap);
    }

    public UpdateUserInfoCallback(UpdateUserInfoTask updateUserInfoTask) {
        this.task = updateUserInfoTask;
    }
}
