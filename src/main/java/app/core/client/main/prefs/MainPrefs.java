/*
 * Reads and writes a last-sync time and three on/off switches through PrefsStore. Each value lives
 * under a key fixed once in the static initializer: the secondary key comes from ConfigKeys, and
 * the sync, debug and feature keys come from StringDecoder.decode calls.
 */
package app.core.client.main.prefs;

import app.cache.store.PrefsStore;
import app.data.local.keys.common.ConfigKeys;

public final class MainPrefs {

    public static final MainPrefs INSTANCE = new MainPrefs();

    private static final String primaryKey;
    private static final String secondaryKey;
    private static final String lastSyncKey;
    private static final String debugKey;
    private static final String featureKey;

    static {
        // Keys are resolved here when the class loads, so every accessor below sees the same final
        // values for the life of the process.
        ConfigKeys configa = ConfigKeys.INSTANCE;

        primaryKey = configa.getPrimaryKey();

        secondaryKey = configa.getSecondaryKey();

        lastSyncKey = app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 133);

        debugKey = app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 141);

        featureKey = app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 177);
    }

    private MainPrefs() {
    }

    public final long getLastSyncTime() {
        // -1 stands for a sync time that has never been stored.
        return PrefsStore.INSTANCE.getLong2(lastSyncKey, -1L);
    }

    public final void setFeatureEnabled(boolean enabled) {
        PrefsStore.INSTANCE.putBoolean(featureKey, enabled);
    }

    public final boolean isDebugEnabled() {
        return PrefsStore.INSTANCE.getBoolean(debugKey, false);
    }

    public final void setDebugEnabled(boolean enabled) {
        PrefsStore.INSTANCE.putBoolean(debugKey, enabled);
    }

    public final void setLastSyncTime(long time) {
        PrefsStore.INSTANCE.putLong(lastSyncKey, time);
    }

    public final boolean isSecondaryEnabled() {
        return PrefsStore.INSTANCE.getBoolean(secondaryKey, false);
    }

    public final void setSecondaryEnabled(boolean enabled) {
        PrefsStore.INSTANCE.putBoolean(secondaryKey, enabled);
    }

    public final boolean isFeatureEnabled() {
        // Unlike the other switches this one defaults to on: it reads true until
        // setFeatureEnabled(false) has stored otherwise.
        return PrefsStore.INSTANCE.getBoolean(featureKey, true);
    }
}
