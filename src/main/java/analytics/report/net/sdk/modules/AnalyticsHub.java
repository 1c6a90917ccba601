/*
 * Cannot be instantiated; startupManager is a plain public static field and stays null until
 * something assigns it.
 */
package analytics.report.net.sdk.modules;

import app.plugin.api.AdError2;

/** The start-up module slot SdkBootstrap hands the application's attach to; empty until a module is put there. */
public final class AnalyticsHub {

    public static AdError2 startupManager;

    private AnalyticsHub() {
    }
}
