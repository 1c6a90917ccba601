/*
 * Each subclass names a mode and supplies its defaults. getValue and saveValue share one private
 * preferences file, in which a mode's settings are stored as Gson JSON under its type number
 * written as text. Two subclasses that report the same getType would therefore read and overwrite
 * the same entry.
 */
package app.databinding.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.ui.AppContext;

import com.google.gson.Gson;

/**
 * A power-saving mode: its name, icon and default device settings, and the settings the user
 * saved for it (kept as JSON in the app's preferences, one entry per mode type).
 */
public abstract class PersistedSetting {
  private static final String PREFS_FILE = "persisted_settings";

  private static final Gson GSON = new Gson();

  public abstract String getKey();

  public abstract int getType();

  public abstract int getIconRes();

  public abstract DeviceSettings createDefault();

  public abstract String getPrefsName();

  /** Whether the mode is applied as it is saved (shown with a badge in the list). */
  public boolean isAutoSave() {
    return false;
  }

  /** Whether the mode is the user's own, whose settings the edit page lets change. */
  public boolean isLocked() {
    return false;
  }

  public DeviceSettings getValue() {
    // The key is the type as text, so type 2 reads key "2".
    String json = prefs().getString(String.valueOf(getType()), null);
    if (json != null) {
      DeviceSettings saved = GSON.fromJson(json, DeviceSettings.class);
      // Gson returns null for the JSON text "null"; that case and a missing entry both fall back
      // to createDefault. Malformed JSON throws from fromJson instead.
      if (saved != null) {
        return saved;
      }
    }
    return createDefault();
  }

  public void saveValue(DeviceSettings value) {
    // apply updates the in-memory preferences at once and writes to disk later, so a getValue
    // right after already sees the new value.
    prefs().edit().putString(String.valueOf(getType()), GSON.toJson(value)).apply();
  }

  private static SharedPreferences prefs() {
    // This is looked up on every call; the platform keeps one SharedPreferences object per file
    // name.
    return AppContext.INSTANCE.getApplication().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
  }
}
