package app.sdk.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Receives the key behaviour events the analytics layer reports for the ad side; keeps them in order. */
public final class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private final List<Map.Entry<String, HashMap<String, String>>> keyEvents = new ArrayList<>();

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void keyBehaviorEvent(String key, HashMap<String, String> events) {
        keyEvents.add(new java.util.AbstractMap.SimpleEntry<>(key, events));
    }

    public synchronized List<Map.Entry<String, HashMap<String, String>>> getKeyEvents() {
        return new ArrayList<>(keyEvents);
    }
}
