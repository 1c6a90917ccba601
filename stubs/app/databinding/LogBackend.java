// Stand-in for the Kuaishou ad SDK type app.databinding.LogBackend (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package app.databinding;

public class LogBackend {
    public static Object LogHelper;
}
