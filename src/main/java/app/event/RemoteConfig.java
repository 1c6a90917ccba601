/*
 * Serves as one shared access point that forwards listener registration, key filtering and grouped
 * value maps to the EventDispatcher singleton, and reads typed values from MmkvStore under a
 * prefixed key. Each getter builds its prefix with its own numeric argument.
 */
package app.event;

import com.support.text.util;

import java.util.ArrayList;
import java.util.HashMap;

import app.storage.MmkvStore;

public class RemoteConfig {
    private static RemoteConfig instance;

    public interface ResultListener{
        void onResult(String key, HashMap<String,String> updates);
    }

    /**
     * Created on the first call and reused for every later call.
     */
    public static RemoteConfig getInstance() {
        if(instance == null){
            instance = new RemoteConfig();
        }
        return instance;
    }

    public void addListener(ResultListener listener){
        EventDispatcher.getInstance().setListener(listener);
    }

    public void applyKeys(ArrayList<String> filterKeys){
        EventDispatcher.getInstance().setAllowedKeys(filterKeys);
    }

    // Values are stored under a decoded key prefix followed by the caller's key.
    public boolean getBoolean(String key) {
        return MmkvStore.getBoolean2(util.buildPrefix(new byte[]{}, 194) + key, false);
    }

    public int getInt(String key){
        return MmkvStore.getInt3(util.buildPrefix(new byte[]{}, 25) + key, 0);
    }

    public long getLong(String key){
        return MmkvStore.getLong3(util.buildPrefix(new byte[]{}, 222) + key, -1);
    }

    /**
     * Unlike updateValues, this passes the map to dispatchEvent rather than processEvent.
     */
    public void storeValues(String groupName, HashMap<String, String> updates){
        EventDispatcher.getInstance().dispatchEvent(groupName, updates);
    }

    public void updateValues(String groupName, HashMap<String,String> updates){
        EventDispatcher.getInstance().processEvent(groupName, updates);
    }

    /**
     * Same shape as getInt, but it builds its prefix with a different number.
     */
    public int getIntValue(String key){
        return MmkvStore.getInt3(util.buildPrefix(new byte[]{}, 174) + key, 0);
    }
}
