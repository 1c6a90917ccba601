/*
 * Defines the second mode: type 2, icon ic_mode_two, decoded key and prefs-name strings, and
 * defaults of light 20 and lock 30 with all four flags off. isAutoSave comes from the superclass.
 */
package app.databinding.settings;

import com.dkj.wfmrmfl.R;
import com.common.strings.TextDecoder;
import app.util.text.codec.core.StringDecoder;

public final class SecondModeItem extends PersistedSetting {
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[] {}, 223);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_mode_two;
    }

    @Override
    public DeviceSettings createDefault() {
        return new DeviceSettings(20, 30, false, false, false, false);
    }

    @Override
    public String getPrefsName() {
        return TextDecoder.decode(new byte[] {}, 147);
    }
}
