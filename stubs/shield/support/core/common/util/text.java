// Stand-in for the Kuaishou ad SDK type shield.support.core.common.util.text (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package shield.support.core.common.util;

public class text {
}
