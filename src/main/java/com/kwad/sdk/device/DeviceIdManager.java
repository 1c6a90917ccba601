/*
 * Singleton facade for device identifiers that forwards every getter to a static delegate set
 * through setDelegate. While no delegate is set, each getter returns the same placeholder JSON
 * string built by buildParamsJson. The delegate is static, so it is shared by all callers
 * regardless of which instance they hold.
 */
package com.kwad.sdk.device;

import com.strings.keyed.KeyedStringDecoder;

import java.util.HashMap;
import java.util.Map;

import obfuscation.strings.runtime.decode.keyed.StringDecoder;

import org.json.JSONObject;

public class DeviceIdManager implements DeviceInfoProvider {
  private static volatile DeviceIdManager instance;
  /**
   * Its type must be a DeviceInfoProvider, since each getter assigns it to one.
   */
  private static DeviceInfoDelegate delegate;

  @Override
  public final String getDeviceId() {
    // Reading the field once into a local means a setDelegate(null) between the check and the call
    // cannot cause a NullPointerException.
    DeviceInfoProvider provider = delegate;
    if (provider != null) {
      return provider.getDeviceId();
    } else {
      return getFallbackValue();
    }
  }

  @Override
  public final String getSubscriberId() {
    DeviceInfoProvider provider = delegate;
    if (provider != null) {
      return provider.getSubscriberId();
    } else {
      return getFallbackValue();
    }
  }

  @Override
  public final String getAndroidId() {
    DeviceInfoProvider provider = delegate;
    if (provider != null) {
      return provider.getAndroidId();
    } else {
      return getFallbackValue();
    }
  }

  @Override
  public final String getIccId() {
    DeviceInfoProvider provider = delegate;
    if (provider != null) {
      return provider.getIccId();
    } else {
      return getFallbackValue();
    }
  }

  @Override
  public final String getOaid() {
    DeviceInfoProvider provider = delegate;
    if (provider != null) {
      return provider.getOaid();
    } else {
      return getFallbackValue();
    }
  }

  private DeviceIdManager() {
  }

  /**
   * The method is already synchronized, so the inner double check only repeats what the method
   * lock guarantees.
   */
  public static synchronized DeviceIdManager getInstance() {
    if (instance == null) {
      synchronized (DeviceIdManager.class) {
        if (instance == null) {
          instance = new DeviceIdManager();
        }
      }
    }
    return instance;
  }

  private static String getFallbackValue() {
    // Produces a JSON object whose three values are "false", "" and "2".
    return buildParamsJson(false, "", 2);
  }

  public static void setDelegate(DeviceInfoDelegate delegate) {
    DeviceIdManager.delegate = delegate;
  }

  /**
   * The boolean and status are stored as their string forms, while value is put into the map as
   * given.
   */
  public static String buildParamsJson(boolean isReplaced, Object value, int status) {
    Map<String, Object> map = new HashMap<>();
    map.put(StringDecoder.decode(new byte[]{}, 219), String.valueOf(isReplaced));
    map.put(StringDecoder.decode(new byte[]{}, 152), value);
    map.put(KeyedStringDecoder.decode(new byte[]{}, 44),
        String.valueOf(status));
    return new JSONObject(map).toString();
  }
}
