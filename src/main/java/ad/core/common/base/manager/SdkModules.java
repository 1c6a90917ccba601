/*
 * Holds static slots, one per module kind, that are assigned from outside and read wherever a
 * module is needed. Nothing synchronizes them, and each stays null until set, so readers must
 * check before calling. pushModule and appLifecycle share the AppLifecycleCallbacks type but are
 * separate slots. The private constructor keeps the class from being instantiated.
 */
package ad.core.common.base.manager;

import app.plugin.api.ActionModule;
import app.plugin.api.AdModule;
import app.plugin.api.AppLifecycleCallbacks;
import app.plugin.api.ConfigModule;
import app.plugin.api.HostModule;
import app.plugin.api.LifecycleCallbacks;
import app.plugin.api.SdkLifecycleListener;

/**
 * The SDK module slots SdkBootstrap hands the app's lifecycle to, one module each; a slot stays
 * empty until a module is put there. The ad layer reports its ad records to the analytics module.
 */
public final class SdkModules {

    public static HostModule hostModule;

    public static AdModule adModule;

    public static ActionModule actionModule;

    public static AppLifecycleCallbacks pushModule;

    public static AppLifecycleCallbacks appLifecycle;

    public static LifecycleCallbacks lifecycleCallbacks;

    public static SdkLifecycleListener sdkListener;

    public static ConfigModule configModule;

    private SdkModules() {
    }
}
