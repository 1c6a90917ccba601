/*
 * Holds only static constants, and the private constructor prevents instances. A static final
 * String literal is inlined into the code of its callers.
 */
package app.storage;

/** Constants shared by the storage helpers. */
public final class AppConstants {
    private AppConstants() {
    }

    /** Prefix of the fallback meta-data keys (SettingsReader.withKeyPrefix); its text is hidden. */
    public static final String META_KEY_PREFIX = "";
}
