/*
 * Reports the outcome of the login started by LoginTask by copying the result's fields into a
 * fresh map and sending them with the task's agent type to ReportBridge.sendLoginResult.
 */
package app.sdk.platform;

import com.bridge.ReportBridge;

import java.util.HashMap;

public class LoginCallback implements ResultListener {
    public final LoginTask task;

    @Override
    public void onResultReceived(PlatformResult platformResult) {
        HashMap hashMap = new HashMap();
        platformResult.fillMap(hashMap);
        ReportBridge.sendLoginResult(this.task.agentType, hashMap);
    }

    public LoginCallback(LoginTask loginTask) {
        this.task = loginTask;
    }
}
