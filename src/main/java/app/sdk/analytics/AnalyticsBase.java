/*
 * Defines the contract an analytics backend implements: abstract hooks for application and
 * activity lifecycle, custom events, sign-in, virtual-currency flow (pay, bonus, use, buy), level
 * progress and debug mode, plus optional hooks whose default bodies do nothing. A subclass must
 * implement every abstract method, but may leave page tracking, account id, the two upload calls,
 * common or custom parameters and first-launch events as no-ops. No state is held here, so any
 * required order between init and the lifecycle calls is set by the subclass and its caller.
 */
package app.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public abstract class AnalyticsBase {

    /**
     * Returns a boolean from setup; nothing in this class reads it, so its meaning is fixed by
     * each subclass and its caller.
     */
    public abstract boolean init(Context context);

    public abstract void onCreate(Activity act);

    public abstract void onResume(Activity act);

    public abstract void onPause(Activity act);

    public abstract void onDestroy(Activity act);

    public abstract void event(Context context, String eventId);

    public abstract void event(Context context, String eventId, String label);

    public abstract void event(Context context, String eventId, HashMap<String, String> attributes);

    public abstract void eventValue(Context context, String eventId, HashMap<String, String> attributes, int duration);

    /**
     * Default does nothing, so a backend without page tracking can ignore matching start and end
     * calls.
     */
    public void onPageStart(String pageName) {
    }

    public void onPageEnd(String pageName) {
    }

    public abstract void setOpenGLContext(GL10 gl);

    public abstract void profileSignIn(String provider, String id);

    public abstract void profileSignIn(String id);


    public abstract void profileSignOff();

    public abstract void pay(double cash, double coin, int source);


    public abstract void pay(double cash, String item, int amount, double price, int source);


    public abstract void bonus(double coin, int source);

    public abstract void bonus(String item, int amount, double price, int source);

    public abstract void use(String item, int price, double number);

    public abstract void buy(String item, int price, double number);

    public abstract void startLevel(String level);

    public abstract void finishLevel(String level, String result);

    public abstract void failLevel(String level, String cause);

    public abstract void setPlayerLevel(int level);

    public abstract void setDebugMode(boolean mode);


    public abstract void applicationAttachBaseContext(Application app);

    public abstract void applicationOnCreate(Application app);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    public void setAccountId(String accountId) {
    }

    /**
     * Default ignores the key and map; a subclass that does not override this and crashUpload
     * drops those uploads without any error.
     */
    public void realTimeUpload(String key, HashMap<String, Object> param) {
    }

    public void crashUpload(String key, HashMap<String, Object> param) {
    }

    public void trackCommonParameter(Map<String, Object> map) {
    }

    public void trackCustomParameter(String dimension) {
    }

    public void setFirstLaunchEvent(Context context, List<String> param) {
    }
}
