/*
 * Holds six device settings (light and lock as ints, plus bluetooth, voice, touch and shake flags)
 * as a mutable value that Gson maps through the @SerializedName keys. copy and copyDefaults build
 * new instances instead of changing the receiver. equals and hashCode both cover all six fields.
 */
package app.databinding.settings;

import com.google.gson.annotations.SerializedName;
import com.common.strings.TextDecoder;
import app.util.text.codec.core.StringDecoder;

// Modello di dati serializzato con Gson
public final class DeviceSettings implements Cloneable {
    @SerializedName("light")
    private int light;

    @SerializedName("lock")
    private int lock;

    @SerializedName("voice")
    private boolean voice;

    @SerializedName("shake")
    private boolean shake;

    @SerializedName("touch")
    private boolean touch;

    /**
     * Gson uses the key "blueTooth" for this field, so the annotation decides the JSON name, not
     * the field name.
     */
    @SerializedName("blueTooth")
    private boolean bluetooth;

    /**
     * The parameter order (light, lock, bluetooth, voice, touch, shake) differs from the field
     * order; copy and copyDefaults pass values in this same order.
     */
    public DeviceSettings(int light, int lock, boolean bluetooth, boolean voice, boolean touch, boolean shake) {
        this.light = light;
        this.lock = lock;
        this.bluetooth = bluetooth;
        this.voice = voice;
        this.touch = touch;
        this.shake = shake;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final void setLock(int lock) {
        this.lock = lock;
    }

    public final int getLock() {
        return this.lock;
    }

    public final void setLight(int light) {
        this.light = light;
    }

    public final int getLight() {
        return this.light;
    }

    public final void setTouch(boolean touch) {
        this.touch = touch;
    }

    public final boolean isTouch() {
        return this.touch;
    }

    public final void setVoice(boolean voice) {
        this.voice = voice;
    }

    public final boolean isBluetooth() {
        return this.bluetooth;
    }

    public final boolean isVoice() {
        return this.voice;
    }

    public final void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static DeviceSettings copyDefaults(DeviceSettings settings, int light, int lock, boolean bluetooth, boolean voice, boolean touch, boolean shake, int mask, Object unused) {
        // Example: mask 5 (bits 1 and 4) keeps settings.light and settings.bluetooth and takes the
        // other four from the arguments. Mask 0 uses only the arguments; mask 63 reproduces
        // settings.
        if ((mask & 1) != 0) {
            light = settings.light;
        }

        if ((mask & 2) != 0) {
            lock = settings.lock;
        }

        if ((mask & 4) != 0) {
            bluetooth = settings.bluetooth;
        }

        if ((mask & 8) != 0) {
            voice = settings.voice;
        }

        if ((mask & 16) != 0) {
            touch = settings.touch;
        }

        if ((mask & 32) != 0) {
            shake = settings.shake;
        }

        // The result is a new instance; settings itself is not modified.
        return settings.copy(light, lock, bluetooth, voice, touch, shake);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without comparing fields; null or a non-DeviceSettings fails
        // instanceof and gives false.
        if (this != other) {
            if (other instanceof DeviceSettings) {
                DeviceSettings that = (DeviceSettings)other;
                if (this.light != that.light || this.lock != that.lock || this.bluetooth != that.bluetooth || this.voice != that.voice || this.touch != that.touch || this.shake != that.shake) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with factor 31, booleans as 1 or 0. Example: light
        // 10, lock 15, all flags off gives 325, then 10075, 312325, 9682075 and finally 300144325.
        int result = Integer.hashCode(this.light);
        int combined = result * 31 + Integer.hashCode(this.lock);
        result = combined * 31 + (this.bluetooth ? 1 : 0);
        result = result * 31 + (this.voice ? 1 : 0);
        result = result * 31 + (this.touch ? 1 : 0);
        return result * 31 + (this.shake ? 1 : 0);
    }

    public final DeviceSettings copy(int light, int lock, boolean bluetooth, boolean voice, boolean touch, boolean shake) {
        return new DeviceSettings(light, lock, bluetooth, voice, touch, shake);
    }

    @Override
    public String toString() {
        // Appends the six values in constructor order, each after a decoded label, and ends with
        // ")".
        return TextDecoder.decode(new byte[] {}, 253) + this.light + StringDecoder.decode(new byte[] {}, 179) + this.lock + TextDecoder.decode(new byte[] {}, 228) + this.bluetooth + TextDecoder.decode(new byte[] {}, 186) + this.voice + StringDecoder.decode(new byte[] {}, 255) + this.touch + StringDecoder.decode(new byte[] {}, 242) + this.shake + ")";
    }
}
