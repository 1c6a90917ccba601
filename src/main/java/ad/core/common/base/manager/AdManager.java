package ad.core.common.base.manager;

import app.plugin.api.ActionModule;

/** Where the ad layer finds the analytics module it reports ad records to; none until one is set. */
public final class AdManager {

    public static ActionModule actionModule;

    private AdManager() {
    }
}
