// Stand-in for the Kuaishou ad SDK type runtime.support.platform.core.util.trace.ThrowableUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package runtime.support.platform.core.util.trace;

public class ThrowableUtils {
    public static Object getStackTraceString(Object p0) { return null; }
}
