/*
 * Defines the third mode: type 3, icon ic_mode_three, decoded key and prefs-name strings. Its
 * defaults are light 25 and lock 60, with voice and shake on and bluetooth and touch off.
 */
package app.databinding.settings;

import com.dkj.wfmrmfl.R;
import com.common.strings.TextDecoder;
import app.util.text.codec.core.StringDecoder;

public final class ThirdModeItem extends PersistedSetting {
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[] {}, 100);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_mode_three;
    }

    @Override
    public String getPrefsName() {
        return TextDecoder.decode(new byte[] {}, 131);
    }

    @Override
    public DeviceSettings createDefault() {
        return new DeviceSettings(25, 60, false, true, false, true);
    }
}
