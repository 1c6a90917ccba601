// Stand-in for the Kuaishou ad SDK type ads.mediation.common.core.manager.AdManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package ads.mediation.common.core.manager;

public class AdManager {
    public static Object eventListener;
}
