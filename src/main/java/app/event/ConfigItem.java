/*
 * Holds one configuration entry read from a JSON object. parse fills each field from its own key,
 * using 0 for a missing number and an empty string for missing text. The getters then expose the
 * stored values. parse reports success only when the app id comes back non-empty, so callers can
 * drop entries that lack one.
 */
package app.event;

import android.text.TextUtils;

import app.crypto.StringDecoder;
import app.storage.JsonUtils;

import com.security.strings.StringCipher;

import org.json.JSONObject;

public class ConfigItem {
    private String icon;
    private String url;
    public static final int VALUE_ONE_A = 1;
    public static final int VALUE_ONE_B = 1;
    public static final int VALUE_ONE_C = 1;
    public static final int VALUE_ONE_D = 1;
    public static final int VALUE_TWO_A = 2;
    public static final int VALUE_TWO_B = 2;
    public static final int VALUE_TWO_C = 2;
    public static final int VALUE_THREE_A = 3;
    public static final int VALUE_THREE_B = 3;
    public static final int VALUE_THREE_C = 3;
    public static final int VALUE_FOUR_A = 4;
    public static final int VALUE_FOUR_B = 4;
    public static final int VALUE_FOUR_C = 4;
    public static final int VALUE_FIVE_A = 5;
    public static final int VALUE_FIVE_B = 5;
    public static final int VALUE_SIX_A = 6;
    public static final int VALUE_SIX_B = 6;
    private String appId;
    private int flags;
    private int duration;
    private int id;
    private String mode;
    private int order;
    private int position;
    private int sort;
    private int state;
    private int title;
    private int type;
    private int weight;

    public int getMode() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getAppId() {
        return this.appId;
    }

    public int getOrder() {
        return this.order;
    }

    public String getTitle() {
        return this.mode;
    }

    public int getWeight() {
        return this.weight;
    }

    /**
     * Every field is overwritten on each call, so reusing an instance for a second object keeps
     * nothing from the first. An object with none of the keys leaves all int fields at 0 and all
     * strings at "", and the method returns false.
     */
    public boolean parse(JSONObject item) {
        this.appId = JsonUtils.getStringOrDefault(item, StringDecoder.decode(new byte[]{}, 227), "");
        this.id = JsonUtils.getIntOrDefault(item, StringCipher.decode(new byte[]{}, 223), 0);
        this.type = JsonUtils.getIntOrDefault(item, StringDecoder.decode(new byte[]{}, 62), 0);
        this.title = JsonUtils.getIntOrDefault(item, StringCipher.decode(new byte[]{}, 66), 0);
        this.position = JsonUtils.getIntOrDefault(item, StringCipher.decode(new byte[]{}, 30), 0);
        this.sort = JsonUtils.getIntOrDefault(item, StringDecoder.decode(new byte[]{}, 58), 0);
        this.weight = JsonUtils.getIntOrDefault(item, StringCipher.decode(new byte[]{}, 165), 0);
        this.state = JsonUtils.getIntOrDefault(item, StringCipher.decode(new byte[]{}, 123), 0);
        this.mode = JsonUtils.getStringOrDefault(item, StringCipher.decode(new byte[]{}, 157), "");
        this.flags = JsonUtils.getIntOrDefault(item, StringCipher.decode(new byte[]{}, 127), 0);
        this.duration = JsonUtils.getIntOrDefault(item, StringDecoder.decode(new byte[]{}, 101), 0);
        this.order = JsonUtils.getIntOrDefault(item, StringCipher.decode(new byte[]{}, 22), 0);

        // icon and url also default to "", but unlike appId an empty value here does not change
        // the return value.
        this.icon = JsonUtils.getStringOrDefault(item, StringCipher.decode(new byte[]{}, 145), "");
        this.url = JsonUtils.getStringOrDefault(item, StringCipher.decode(new byte[]{}, 80), "");
        // TextUtils.isEmpty counts null as empty too. Example: an object whose app-id key holds a
        // non-empty string returns true even if every other key is absent, leaving each int field
        // at 0.
        return !TextUtils.isEmpty(this.appId);
    }

    public int getPosition() {
        return this.position;
    }

    public String getUrl() {
        return this.url;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getState() {
        return this.state;
    }

    public int getId() {
        return this.id;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getSort() {
        return this.sort;
    }
}
