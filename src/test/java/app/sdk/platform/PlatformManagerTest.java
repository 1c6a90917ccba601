package app.sdk.platform;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {

    // The host activity's start reaches each agent as a start, not as a destroy.
    @Test
    public void activityStartReachesAgentsAsStart() {
        final List<String> calls = new ArrayList<>();
        BasePlatform agent = new BasePlatform() {
            @Override public void onActivityStarted(Activity activity) { calls.add("start"); }
            @Override public void onActivityDestroyed(Activity activity) { calls.add("destroy"); }
            @Override public void requestLogin(HashMap<String, String> params, ResultListener listener) {}
            @Override public int getType() { return 1; }
            @Override public void requestUserInfo(ResultListener listener) {}
            @Override public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
            @Override public void requestPermission(int code, String[] permissions, String title, String message, ResultListener listener) {}
            @Override public void requestPayment(ResultListener listener, int type) {}
            @Override public void requestReceipt(ResultListener listener) {}
            @Override public void logout() {}
            @Override public boolean isInitialized() { return true; }
            @Override public boolean isAvailable() { return true; }
            @Override public boolean isLoggedIn() { return false; }
            @Override public PlatformResult getDataHolder() { return null; }
            @Override public PlatformResult getUserData() { return null; }
        };
        PlatformManager manager = new PlatformManager();
        PlatformManager.getAgents(manager).add(agent);

        manager.activityonStart(Robolectric.buildActivity(Activity.class).create().get());

        assertEquals(List.of("start"), calls);
    }
}
