package app.config.remote;

import app.util.text.codec.StringDecoder;
import com.velraria.DeviceInfo;
import com.support.strings.TextDecoder;

import java.util.HashMap;

public class ConfigHolder {
    private static String configValue;
    private static HashMap map;
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init(HashMap map) {
        ConfigHolder.map = map;
        ConfigHolder.configValue = TextDecoder.decode(new byte[]{}, 43) + DeviceInfo.getMapValue(map, StringDecoder.decode(new byte[]{}, 97)) +
                TextDecoder.decode(new byte[]{}, 226) + DeviceInfo.getMapValue(map, StringDecoder.decode(new byte[]{}, 119)) +
                TextDecoder.decode(new byte[]{}, 21) + DeviceInfo.getMapValue(map, StringDecoder.decode(new byte[]{}, 208)) +
                StringDecoder.decode(new byte[]{}, 196) + DeviceInfo.getMapValue(map, TextDecoder.decode(new byte[]{}, 30)) +
                TextDecoder.decode(new byte[]{}, 1) + DeviceInfo.getMapValue(map, StringDecoder.decode(new byte[]{}, 249)) +
                TextDecoder.decode(new byte[]{}, 231) + DeviceInfo.getMapValue(map, StringDecoder.decode(new byte[]{}, 241)) +
                TextDecoder.decode(new byte[]{}, 50) +
                DeviceInfo.formatTime(System.currentTimeMillis(), TextDecoder.decode(new byte[]{}, 150));
    }

    public static String readMapValue() {
        HashMap hashMap = ConfigHolder.map;
        if (hashMap == null) {
            return null;
        } else {
            return DeviceInfo.getMapValue(hashMap, StringDecoder.decode(new byte[]{}, 110));
        }
    }

    public static void setEnabled(boolean enabled) {
        ConfigHolder.enabled = enabled;
    }

    public static void disable() {
        ConfigHolder.enabled = false;
    }

    public static String getConfigValue() {
        return configValue;
    }
}
