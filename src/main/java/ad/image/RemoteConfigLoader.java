/*
 * Both clearCache and reload only call RemoteConfigManager.init, which empties every stored
 * config. Nothing is fetched here.
 */
package ad.image;

/** Keeps the remote ad config current: drops what is stored, so the next requests fill it again. */
public final class RemoteConfigLoader {

    private RemoteConfigLoader() {
    }

    public static void clearCache() {
        RemoteConfigManager.init();
    }

    public static void reload() {
        RemoteConfigManager.init();
    }
}
