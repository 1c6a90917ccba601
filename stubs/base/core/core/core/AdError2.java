// Stand-in for the Kuaishou ad SDK type base.core.core.core.AdError2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package base.core.core.core;

public class AdError2 {
    public static void log(Object p0, Object p1) {  }
}
