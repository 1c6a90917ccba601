/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package app.sources.ad.loader;

/** The SDK's start call: there is no network to start. */
public final class AdSourceLoader {
    private AdSourceLoader() {
    }

    public static void load() {
    }
}
