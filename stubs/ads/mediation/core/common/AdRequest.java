// Stand-in for the Kuaishou ad SDK type ads.mediation.core.common.AdRequest (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package ads.mediation.core.common;

public class AdRequest {
    public java.util.HashMap getRequestId() { return null; }
    public Integer getShowState() { return null; }
}
