/*
 * Acts as a singleton module, fetched through the ModuleBase registry, that fans lifecycle calls
 * out to a map of AnimStyle pages and passes reporting calls to the Reporter singleton. The pause,
 * resume, stop and activity-resumed methods each walk every stored page. register, unregister,
 * event and init go straight to Reporter. Listeners are kept in a map keyed by an integer type.
 */
package app.event;

import android.app.Activity;
import android.text.TextUtils;

import com.text.codec.StringDecoder;

import app.activity.ActivityHolder;
import app.module.ModuleBase;
import app.ntp.AdLog;
import app.ntp.PrefsStore;
import app.report.Reporter;
import app.report.device.TYPE_2G;
import app.report.device.TYPE_DISCONNECTED;
import app.strings.StringCipher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LifecycleHub extends ModuleBase {
    public static final int MODE_NONE = 0;
    public static final int MODE_ACTIVE = 1;
    public static final int MODE_BOTH = 2;
    public static final int MODE_ERROR = -1;
    /**
     * Broadcasts iterate the values in HashMap order, so no order among pages should be assumed.
     */
    final private HashMap<Integer, AnimStyle> pages = new HashMap();
    public Action callback;
    /**
     * registerListener stores under type 0, so a later registerListener replaces the earlier
     * listener rather than adding another.
     */
    private HashMap<Integer, EventListener> listeners = new HashMap();

    public LifecycleHub() {
        new HashMap<>();
    }

    public static LifecycleHub getInstance() {
        return (LifecycleHub) ModuleBase.getInstance(LifecycleHub.class);
    }

    public void saveCode(int code) {
        // Stores the code as an int under one fixed preference key, so each call overwrites the
        // previous value.
        PrefsStore.putInt(StringCipher.decode(new byte[]{}, 72), code);
    }

    public void pauseAll() {
        // The size check is only a shortcut, because an empty map would make the loop do nothing
        // anyway.
        if (this.pages.size() > 0) {
            for (AnimStyle page : this.pages.values()) {
                page.pause();
            }
        }
    }

    public void registerListener(EventListener ln) {
        putListener(0, ln);
    }

    public void register(String key, TYPE_2G arg) {
        Reporter.getInstance().register(key, arg);
    }

    public void resumeAll() {
        if (this.pages.size() > 0) {
            for (AnimStyle page : this.pages.values()) {
                page.resume();
            }
        }
    }

    public void event(String key, HashMap<String, String> data) {
        Reporter.getInstance().report(key, data);
    }

    public void stopAll() {
        if (this.pages.size() > 0) {
            for (AnimStyle page : this.pages.values()) {
                page.stop();
            }
        }
    }

    public void unregister(TYPE_DISCONNECTED client) {
        Reporter.getInstance().unregister(client);
    }

    public void setCallback(Action ll) {
        this.callback = ll;
    }

    public void onActivityResumed(Activity act) {
        // Forwards only when the activity is non-null, its local class name matches the name
        // ActivityHolder reports as current, and at least one page exists. Any other activity is
        // ignored.
        if (act != null && TextUtils.equals(act.getLocalClassName(), ActivityHolder.getInstance().getCurrentName()) && this.pages.size() > 0) {
            AdLog.log(StringCipher.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 149));
            Iterator<AnimStyle> it = this.pages.values().iterator();
            while (it.hasNext()) {
                it.next().onActivityResumed();
            }
        }
    }

    public void init() {
        Reporter.getInstance().init();
    }

    public void putListener(int type, EventListener ln) {
        // HashMap.put replaces any listener already stored for the same type.
        listeners.put(type, ln);
    }

    public interface EventListener {
        void onEvent(String key, Map<String, String> data);
    }

    public interface Action {
        void invoke();
    }
}
