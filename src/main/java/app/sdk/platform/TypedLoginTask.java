/*
 * Runnable posted by PlatformManager.login(int, int) that finds the agent for agentType and calls
 * requestAction with pay_id and a TypedLoginCallback; with no agent, nothing is requested or
 * reported.
 */
package app.sdk.platform;

public class TypedLoginTask implements Runnable {
    public final int agentType;
    public final int pay_id;

    @Override
    public void run() {
        BasePlatform agent = PlatformManager.getInstance().getAgent(this.agentType);
        if (agent != null) {
            agent.requestAction(this.pay_id, new TypedLoginCallback(this));
        }
    }

    public TypedLoginTask(PlatformManager platformManager, int i, int i2) {
        this.agentType = i;
        this.pay_id = i2;
    }
}
