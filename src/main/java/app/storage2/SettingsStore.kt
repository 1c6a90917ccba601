/*
 * Four methods, a getter and a setter each for String and Int values keyed by name; each getter
 * takes a default value.
 */
package app.storage2

// Typed key-value settings, backed by MMKV (MmkvStore) or forwarded (SharedStore).
interface SettingsStore {
    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)
    fun getInt(key: String, defaultValue: Int): Int
    fun putInt(key: String, value: Int)
}
