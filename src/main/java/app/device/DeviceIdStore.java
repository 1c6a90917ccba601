/*
 * Produces a device identifier as a name-based UUID derived from the first usable device value,
 * and persists it with a description of its source in MmkvStore. getDeviceId and updateId both go
 * through applyId, which prefers a stored valid id, then a supplied one, and only then walks the
 * source chain in resolveDeviceId. retryCount and firstCheckTime let a first empty call be skipped
 * and a stalled lookup be forced after 1.5 seconds. getHashedId returns the source description in
 * Base64.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import com.util.text.StringCipher;
import com.velraria.DeviceInfo;

import java.util.UUID;
import java.util.regex.Pattern;

import analytics.report.net.config.AdSdkManager;
import app.storage.Base64Codec;
import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.strings.codec.impl.decoder.StringDecoder;

public class DeviceIdStore
{
    /**
     * Created on the first getInstance call; every caller then shares the same fields.
     */
    private static DeviceIdStore instance;
    private String deviceId;
    /**
     * Time of the first getDeviceId call that found no stored id while the SDK was initialized;
     * zero means not yet recorded.
     */
    private long firstCheckTime;
    private String idSource;
    /**
     * Non-zero once a call has been skipped or forced, which lets applyId proceed even when the
     * supplied id is empty.
     */
    private int retryCount;
    
    public static DeviceIdStore getInstance() {
        if (DeviceIdStore.instance == null) {
            DeviceIdStore.instance = new DeviceIdStore();
        }
        return DeviceIdStore.instance;
    }
    
    // Tries several device sources in turn until a valid id is found, then persists it.
    private void resolveDeviceId() {
        // Before Android O the first candidate is the stable id joined to the hardware value; each
        // later step runs only if no valid id has been set yet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            final String string = DeviceInfo.getStableId() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(string)) {
                this.idSource = DeviceInfo.getHardware() + StringDecoder.decode(new byte[0], 218);
                // nameUUIDFromBytes yields the same UUID for the same bytes, so the id stays
                // stable across runs as long as the source value does.
                this.deviceId = UUID.nameUUIDFromBytes(string.getBytes()).toString();
            }
            LogUtils.debugMessage(StringDecoder.decode(new byte[0], 33), StringCipher.decode(new byte[0], 206) + string);
        }
        if (!this.isValidId(this.deviceId)) {
            final String androidId = DeviceInfo.getAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                this.idSource = androidId + StringCipher.decode(new byte[0], 74);
                this.deviceId = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }
            LogUtils.debugMessage(StringDecoder.decode(new byte[0], 222), StringCipher.decode(new byte[0], 241) + androidId);
        }
        if (!this.isValidId(this.deviceId)) {
            final String orFetchId = DeviceInfo.getOrFetchId();
            if (!TextUtils.isEmpty(orFetchId)) {
                this.idSource = orFetchId + StringDecoder.decode(new byte[0], 152);
                this.deviceId = UUID.nameUUIDFromBytes(orFetchId.getBytes()).toString();
            }
            LogUtils.debugMessage(StringDecoder.decode(new byte[0], 133), StringCipher.decode(new byte[0], 251) + orFetchId);
        }
        if (!this.isValidId(this.deviceId)) {
            final String brand = DeviceInfo.getBrand();
            if (!TextUtils.isEmpty(brand) && (brand.toLowerCase().equals(StringDecoder.decode(new byte[0], 127)) || brand.toLowerCase().equals(StringDecoder.decode(new byte[0], 243)))) {
                final String string2 = DeviceInfo.getSystemProperty("") + DeviceInfo.getHardware();
                if (!TextUtils.isEmpty(string2)) {
                    this.idSource = DeviceInfo.getHardware() + StringDecoder.decode(new byte[0], 175);
                    this.deviceId = UUID.nameUUIDFromBytes(string2.getBytes()).toString();
                }
                LogUtils.debugMessage(StringDecoder.decode(new byte[0], 83), StringDecoder.decode(new byte[0], 245) + string2);
            }
        }
        // The serial step runs only on Android O and later, and skips a serial equal to one
        // rejected literal.
        if (!this.isValidId(this.deviceId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String serialNumber = DeviceInfo.getSerialNumber();
            if (!TextUtils.isEmpty(serialNumber) && !serialNumber.equals(StringDecoder.decode(new byte[0], 241))) {
                final String string3 = DeviceInfo.getSerialNumber() + DeviceInfo.getDeviceTag();
                if (!TextUtils.isEmpty(string3)) {
                    this.idSource = DeviceInfo.getDeviceTag() + StringDecoder.decode(new byte[0], 32);
                    this.deviceId = UUID.nameUUIDFromBytes(string3.getBytes()).toString();
                }
                LogUtils.debugMessage(StringCipher.decode(new byte[0], 71), StringDecoder.decode(new byte[0], 99) + string3);
            }
        }
        if (!this.isValidId(this.deviceId)) {
            final String string4 = DeviceInfo.getBootTimeMillis() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(string4)) {
                this.idSource = DeviceInfo.getHardware() + StringCipher.decode(new byte[0], 152);
                this.deviceId = UUID.nameUUIDFromBytes(string4.getBytes()).toString();
            }
            LogUtils.debugMessage(StringCipher.decode(new byte[0], 120), StringCipher.decode(new byte[0], 8) + string4);
        }
        // When every source failed, a fixed literal is used, so deviceId is not null for the
        // equality check below.
        if (!this.isValidId(this.deviceId)) {
            LogUtils.debugMessage(StringCipher.decode(new byte[0], 145), StringDecoder.decode(new byte[0], 188));
            this.deviceId = StringDecoder.decode(new byte[0], 50);
        }
        // Storage is skipped when the id equals one particular literal, so a later applyId reads
        // an empty store and can try again.
        if (!this.deviceId.equals(StringDecoder.decode(new byte[0], 248))) {
            MmkvStore.getStore().putString(StringDecoder.decode(new byte[0], 199), this.deviceId);
            MmkvStore.getStore().putString(StringDecoder.decode(new byte[0], 107), this.idSource);
        }
    }
    
    public void applyId(final String s, final boolean b) {
        // The stored id comes first: when it is valid nothing else runs and the supplied value is
        // ignored.
        this.deviceId = MmkvStore.readString(StringDecoder.decode(new byte[0], 233), "");
        if (!this.isValidId(this.deviceId)) {
            // The first call with an empty value only bumps retryCount; for example, updateId("")
            // sets nothing, and a second updateId("") then reaches the activity check.
            if (this.retryCount > 0 || !TextUtils.isEmpty(s)) {
                LogUtils.debugMessage(StringCipher.decode(new byte[0], 34), StringCipher.decode(new byte[0], 11) + s);
                if (this.isValidId(s)) {
                    this.idSource = StringDecoder.decode(new byte[0], 163);
                    this.deviceId = UUID.nameUUIDFromBytes(s.getBytes()).toString();
                    MmkvStore.getStore().putString(StringCipher.decode(new byte[0], 95), this.deviceId);
                    MmkvStore.getStore().putString(StringDecoder.decode(new byte[0], 104), this.idSource);
                }
                else if (AdSdkManager.getSdkInstance().getCurrentActivity() != null || b) {
                    this.resolveDeviceId();
                }
            }
            else {
                ++this.retryCount;
            }
        }
    }
    
    public String getDeviceId() {
        // The field is replaced from storage on every call, so the result is the persisted id
        // unless applyId sets one below.
        this.deviceId = MmkvStore.readString(StringCipher.decode(new byte[0], 112), "");
        if (TextUtils.isEmpty(this.deviceId) && AdSdkManager.getSdkInstance().isInitialized()) {
            // Example: calls at 0, 1000 and 1600 ms after the first empty read; only the third
            // passes the 1500 ms test and forces applyId with the fallback id. A non-empty but
            // invalid stored id never enters this path.
            if (this.firstCheckTime == 0L) {
                this.firstCheckTime = System.currentTimeMillis();
            }
            else if (System.currentTimeMillis() - this.firstCheckTime > 1500L) {
                ++this.retryCount;
                this.applyId(DeviceInfo.getFallbackId(), true);
            }
        }
        return this.deviceId;
    }
    
    public String getHashedId() {
        // Falls back from the field to the stored source text and then to a fixed literal, so
        // idSource is non-empty before encoding.
        if (TextUtils.isEmpty(this.idSource) && TextUtils.isEmpty(this.idSource = MmkvStore.getStore().getString(StringDecoder.decode(new byte[0], 229), ""))) {
            this.idSource = StringDecoder.decode(new byte[0], 49);
        }
        // Base64 of the source text, which decodes back to it exactly.
        final String encode = Base64Codec.encode(this.idSource.getBytes());
        LogUtils.debugMessage(StringCipher.decode(new byte[0], 1), StringDecoder.decode(new byte[0], 143) + encode);
        return encode;
    }
    
    // An id is valid when it is non-empty and does not match the rejected-id pattern.
    public boolean isValidId(final String s) {
        return !TextUtils.isEmpty(s) && !Pattern.compile(StringDecoder.decode(new byte[0], 147)).matcher(s).matches();
    }
    
    public void updateId(final String s) {
        // Passes false, so the source chain runs only while the SDK has a current activity.
        this.applyId(s, false);
    }
}
