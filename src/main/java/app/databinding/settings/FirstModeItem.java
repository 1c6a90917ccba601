/*
 * Defines the first mode: type 1, icon ic_mode_one, decoded key and prefs-name strings, and
 * defaults of light 10 and lock 15 with all flags off. It is the only mode class shown that
 * overrides isAutoSave (returning true).
 */
package app.databinding.settings;

import com.dkj.wfmrmfl.R;
import app.util.text.codec.core.StringDecoder;

public final class FirstModeItem extends PersistedSetting {
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[] {}, 85);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_mode_one;
    }

    @Override
    public DeviceSettings createDefault() {
        return new DeviceSettings(10, 15, false, false, false, false);
    }

    @Override
    public String getPrefsName() {
        return StringDecoder.decode(new byte[] {}, 10);
    }

    @Override
    public boolean isAutoSave() {
        return true;
    }
}
