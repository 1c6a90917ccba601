/*
 * Runnable posted by PlatformManager.login(int) that looks up the agent for agentType and calls
 * requestReceipt with a LoginCallback; an unknown type does nothing and reports nothing.
 */
package app.sdk.platform;

public class LoginTask implements Runnable {
    public final int agentType;

    @Override
    public void run() {
        BasePlatform agent = PlatformManager.getInstance().getAgent(this.agentType);
        if (agent != null) {
            agent.requestReceipt(new LoginCallback(this));
        }
    }

    public LoginTask(PlatformManager platformManager, int i) {
        this.agentType = i;
    }
}
