package app.sdk.platform;

public class LoginTask implements Runnable {
    public final int agentType;

    @Override
    public void run() {
        BasePlatform agent = AppHolder.getInstance().getAgent(this.agentType);
        if (agent != null) {
            agent.requestReceipt(new LoginCallback(this));
        }
    }

    public LoginTask(AppHolder appHolder, int i) {
        this.agentType = i;
    }
}
