/*
 * Creates one object for each mode when the class loads and files it in a SparseArray under the
 * type that mode reports, so every lookup by type returns the same shared object. getInstance and
 * instance return the same singleton.
 */
package app.databinding10;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import app.databinding.settings.CustomModeItem;
import app.databinding.settings.FirstModeItem;
import app.databinding.settings.PersistedSetting;
import app.databinding.settings.SecondModeItem;
import app.databinding.settings.ThirdModeItem;

/** The power-saving modes by type: 0 the user's own, 1 to 3 the presets. */
public final class HandlerRegistry {
  private static final HandlerRegistry INSTANCE = new HandlerRegistry();

  private final SparseArray<PersistedSetting> handlers = new SparseArray<>();

  private HandlerRegistry() {
    for (PersistedSetting setting : new PersistedSetting[] {
        new CustomModeItem(), new FirstModeItem(), new SecondModeItem(), new ThirdModeItem()}) {
      // Entries are keyed by the value each mode reports, so two modes reporting the same type
      // would leave only the later one.
      handlers.put(setting.getType(), setting);
    }
  }

  public static HandlerRegistry getInstance() {
    return INSTANCE;
  }

  public static HandlerRegistry instance() {
    return INSTANCE;
  }

  @Nullable
  public PersistedSetting getHandler(int type) {
    // Returns null for any type that no mode reports, so callers have to check the result.
    return handlers.get(type);
  }
}
