package common.service;

import common.service.callback.AdCallback;

/** Where the box-ad service registers itself; none until one does. */
public final class AdServiceRegistry {

    /** Loads a box ad from its JSON request and reports through the callback set on it. */
    public interface BoxAdService {
        void loadAd(String request);

        void setCallback(AdCallback callback);
    }

    public static BoxAdService boxAdService;

    private AdServiceRegistry() {
    }
}
