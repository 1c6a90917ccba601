// Stand-in for the Kuaishou ad SDK type analytics.report.net.config.AdSdkManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package analytics.report.net.config;

public class AdSdkManager {
    public static void getSdkInstance() {  }
}
