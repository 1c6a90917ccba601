/*
 * Defines the base for analytics bridges built on AnalyticsBase. Subclasses must supply init, the
 * three event overloads, the two pay overloads and the activity lifecycle hooks. Every other
 * AnalyticsBase callback has an empty body here, so a bridge overrides only what it reports. init
 * takes a Context and returns a boolean the caller can test before sending events.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.app.Application;
import android.content.Intent;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import app.sdk.analytics.AnalyticsBase;

/** An analytics SDK bridge (com.talmetec.SolarEngineTracker): an {@link AnalyticsBase} listener that EventDispatcher loads by the class name in an asset XML. */
public abstract class AnalyticsBridge extends AnalyticsBase {
    public abstract void event(Context c, String n);

    public abstract void event(Context c, String n, String p);

    /**
     * Unlike the abstract event overloads, this has an empty default body, so a subclass that does
     * not override it drops the call without reporting anything.
     */
    public void trackEvent(Context c, String n, HashMap<String, String> p) {
    }

    public abstract void event(Context c, String n, HashMap<String, String> p);

    public abstract void pay(double revenue, double price, int quantity);

    /**
     * Alongside the per-item price, this overload carries a currency name and a currency amount;
     * each subclass decides which of these fields to forward.
     */
    public abstract void pay(double revenue, String currency, int quantity, double price, int currencyAmount);

    public abstract boolean init(Context context);

    /**
     * Matches the shape of Activity.onActivityResult: the receiving Activity, the request code,
     * the result code and the returned Intent.
     */
    public abstract void onActivityResult(Activity a, int i, int i1, Intent i2);

    public abstract void onCreate(Activity a);

    public abstract void onDestroy(Activity a);

    public abstract void onPause(Activity a);

    public abstract void onResume(Activity a);

    // the calls a bridge does not take do nothing
    @Override public void eventValue(android.content.Context context, String eventId, HashMap<String, String> attributes, int duration) { }
    @Override public void setOpenGLContext(GL10 gl) { }
    @Override public void profileSignIn(String provider, String id) { }
    @Override public void profileSignIn(String id) { }
    @Override public void profileSignOff() { }
    @Override public void bonus(double coin, int source) { }
    @Override public void bonus(String item, int amount, double price, int source) { }
    @Override public void use(String item, int price, double number) { }
    @Override public void buy(String item, int price, double number) { }
    @Override public void startLevel(String level) { }
    @Override public void finishLevel(String level, String result) { }
    @Override public void failLevel(String level, String cause) { }
    @Override public void setPlayerLevel(int level) { }
    @Override public void setDebugMode(boolean mode) { }
    @Override public void applicationAttachBaseContext(Application app) { }
    @Override public void applicationOnCreate(Application app) { }
}
