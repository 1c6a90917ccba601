/*
 * Runnable posted by PlatformManager.updateUserInfo(int, int) that chooses between two agent
 * requests by pay_id; both results are reported through ReportBridge.sendUserInfo.
 */
package app.sdk.platform;

public class UpdateUserInfoTask implements Runnable {
    public final int agentType;
    public final int pay_id;

    @Override
    public void run() {
        BasePlatform agent = PlatformManager.getInstance().getAgent(this.agentType);
        if (agent != null) {
            // pay_id 0 means a plain user-info request; any other value, for example 5, goes to
            // requestPayment along with an IndexedUpdateUserInfoCallback.
            if (this.pay_id == 0) {
                agent.requestUserInfo(new UpdateUserInfoCallback(this));
            } else {
                agent.requestPayment(new IndexedUpdateUserInfoCallback(this), this.pay_id);
            }
        }
    }

    public UpdateUserInfoTask(PlatformManager platformManager, int i, int i2) {
        this.agentType = i;
        this.pay_id = i2;
    }
}
