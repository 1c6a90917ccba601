/*
 * Type-0 mode. Its key and display name come from string resources through AppContext, its icon is
 * a fixed drawable, and createDefault supplies the settings used until the user saves some for
 * this mode.
 */
package app.databinding.settings;

import com.dkj.wfmrmfl.R;

/** The user's own mode (type 0): the one mode whose settings can be edited. */
public final class CustomModeItem extends PersistedSetting {
  @Override
  public String getKey() {
    return app.base.ui.AppContext.INSTANCE.getString2(R.string.mode_custom_key);
  }

  @Override
  public int getType() {
    return 0;
  }

  @Override
  public int getIconRes() {
    return R.drawable.ic_mode_custom;
  }

  @Override
  public DeviceSettings createDefault() {
    // PersistedSetting.getValue returns this while nothing is saved under key "0". A new object is
    // built on each call, so a caller may change it without affecting later reads.
    return new DeviceSettings(50, 60, false, true, false, false);
  }

  @Override
  public String getPrefsName() {
    return app.base.ui.AppContext.INSTANCE.getString2(R.string.mode_custom_name);
  }

  @Override
  public boolean isLocked() {
    // Returning true marks this mode as the editable one, as isLocked is defined in
    // PersistedSetting.
    return true;
  }
}
