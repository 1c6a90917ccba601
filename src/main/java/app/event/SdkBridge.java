package app.event;

import android.app.Application;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import app.sdk.analytics.AnalyticsBase;

/**
 * An analytics SDK bridge (com.talmetec.SolarEngineTracker): an {@link AnalyticsBase} listener that
 * EventDispatcher loads by the class name in an asset XML; the calls a bridge does not take do nothing.
 */
public abstract class SdkBridge extends AnalyticsBase {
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
