/*
 * Static helpers that report display geometry, OS version, telephony and network identifiers, and
 * checks on the runtime environment. Nothing is shared between calls: each method reads platform
 * services or system properties afresh. Screen-size methods choose a source by API level and fall
 * back to resource metrics. MAC lookup first finds a non-loopback local address, then formats the
 * hardware address of its interface. Most getters swallow failures and return an empty string,
 * zero pair, null or a decoded fallback instead of throwing.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.common.util.Strings;

import app.display.insets.DisplayInsets;
import app.rom.RomInfo;
import codec.StringDecoder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class DeviceInfo {

  /**
   * Private constructor keeps the class from being instantiated; every member is static.
   */
  private DeviceInfo() {
  }

  public static boolean isLandscape(final Context context) {
    try {
      // Any exception while reading the configuration is reported as false rather than thrown.
      return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    } catch (Exception ex) {
      return false;
    }
  }

  /**
   * Delegates to the DisplayInsets notch check; its reflection exceptions propagate to the caller.
   */
  public static boolean isFullScreen(Activity activity) throws IllegalAccessException, InvocationTargetException {
    return DisplayInsets.INSTANCE.hasNotch(activity);
  }

  public static Rect getActivityRect(Activity activity) throws IllegalAccessException, InvocationTargetException {
    return DisplayInsets.INSTANCE.getSafeDisplayRect(activity);
  }

  /**
   * With an Activity the size is the visible frame of its decor view; with any other context it
   * comes from the default display metrics, and stays (0,0) when no WindowManager is available.
   */
  public static IntPair getDisplaySize(Context context) {

    IntPair result = new IntPair(0,0);

    if (context instanceof Activity) {

      Rect rect = new Rect();
      ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
      result = new IntPair(rect.width(), rect.height());
    } else {

      WindowManager wm = context.getSystemService(WindowManager.class);

      if (wm != null) {
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        result = new IntPair(metrics.widthPixels, metrics.heightPixels);
      }
    }

    return result;
  }

  @RequiresApi(21)
  private static IntPair getRealScreenSize(Context context) {
    if (null == context) return new IntPair(0,0);
    WindowManager wm = context.getSystemService(WindowManager.class);
    if (null != wm) {
      Point point = new Point();
      // getRealSize includes the areas used by system decorations, unlike getMetrics.
      wm.getDefaultDisplay().getRealSize(point);
      return new IntPair(point.x,point.y);
    }
    return new IntPair(0,0);
  }

  @RequiresApi(api = Build.VERSION_CODES.R)
  private static IntPair getCurrentWindowSize(Context context) {
    if (null == context) return new IntPair(0,0);
    WindowManager wm = context.getSystemService(WindowManager.class);
    if (null != wm) {
      WindowMetrics metrics = wm.getCurrentWindowMetrics();
      final Rect bounds = metrics.getBounds();
      return new IntPair(bounds.width(),bounds.height());
    }
    return new IntPair(0,0);
  }

  /**
   * API R and later use the current window bounds; Lollipop up to Q use the real display size;
   * older versions fall through to resource display metrics.
   */
  public static IntPair getScreenSize(Context context) {
    if (null == context) return new IntPair(0,0);

    int width = -1;
    int height = -1;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      IntPair intPair = getCurrentWindowSize(context);
      width = intPair.getFirst();
      height = intPair.getSecond();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      IntPair intPair = getRealScreenSize(context);
      width = intPair.getFirst();
      height = intPair.getSecond();
    }

    // The helpers return (0,0) rather than -1 when no WindowManager exists, so the
    // resource-metrics fallback is reached only below Lollipop.
    if (width != -1 && height != -1) return new IntPair(width, height);

    int realWidth;
    int realHeight;

    realWidth = context.getResources().getDisplayMetrics().widthPixels;
    realHeight = context.getResources().getDisplayMetrics().heightPixels;

    return new IntPair(realWidth, realHeight);
  }

  // First address that is not loopback and whose host address lacks the filtered fragment.
  private static InetAddress getLocalIpAddress() {
    InetAddress inetAddress = null;
    try {
      for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements(); ) {
        NetworkInterface networkinterface = e.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = networkinterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
          // An address that fails the test is cleared below, so an interface with no match leaves
          // null and the outer loop moves on.
          inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress() && !inetAddress.getHostAddress().contains(Strings.decode(new byte[]{}, 0x34))) {
            // Breaking keeps the matching address in inetAddress for the check after the inner
            // loop.
            break;
          }
          inetAddress = null;
        }

        if (inetAddress != null) {
          return inetAddress;
        }
      }

    } catch (final SocketException ex) {
      ex.printStackTrace();
    }

    // Null when no interface yields a qualifying address.
    return inetAddress;
  }

  public static boolean isDeviceRooted() {
    final String fileName = StringDecoder.decode(new byte[]{}, 0x5d);
    final String[] locations = {};
    for (int i = 0; i < 8; i++) {
      String location = locations[i];
      if (new File(location + fileName).exists()) {
        return true;
      }
    }
    return false;
  }

  public static int getSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  public static String getOsRelease() {
    return Build.VERSION.RELEASE;
  }

  /**
   * Returns one of two decoded labels, chosen by DeviceUtils.isTablet.
   */
  public static String getDeviceType(final Context context) {
    return DeviceUtils.isTablet(context)
        ? StringDecoder.decode(new byte[]{}, 0x46)
        : Strings.decode(new byte[]{}, 0x47);
  }

  @SuppressLint("HardwareIds")
  public static String getSubscriberId(Context context) {

    // Read only on API P or lower and only when the decoded permission is granted; otherwise the
    // result is "".
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
        && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 0xf3)) ==
        PackageManager.PERMISSION_GRANTED) {
      try {
        TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
        // A null identifier maps to ""; exceptions, including a missing TelephonyManager, are
        // printed and also end in "".
        return telephonyManager.getSubscriberId() != null
            ? telephonyManager.getSubscriberId()
            : "";
      } catch (Exception exception) {
        System.out.println(exception.toString());
      }
    }
    return "";
  }

  // Calls a static method of Build, looked up by reflection, with the given key; falls back to defaultValue.
  public static String getSystemProperty(String property, String defaultValue) {
    final String s = StringDecoder.decode(new byte[]{}, 0x45);
    try {
      // The method named by the decoded string must be declared on Build and take one String;
      // setAccessible lets a non-public method be invoked statically.
      Method method = Build.class.getDeclaredMethod(s, String.class);
      method.setAccessible(true);
      // If the invoked method returns null, null is returned instead of the default; any thrown
      // failure leaves the default unchanged.
      defaultValue = (String) method.invoke(null, property);
    } catch (Throwable t) {
    }
    return defaultValue;
  }

  // True as soon as one probe class is present or the meta-data entry is set.
  public static boolean isEmulator(Context context) {
    // The second group of probes runs only when the first finds nothing. Each failed probe prints
    // a stack trace, so when no probe class exists all eight Class.forName calls fail and log.
    boolean result = (isClassPresent(StringDecoder.decode(new byte[]{}, 0x99))
        || isClassPresent(Strings.decode(new byte[]{}, 0xb2))
        || !TextUtils.isEmpty(DeviceUtils.getMetaDataString(context, Strings.decode(new byte[]{}, 0x50))));

    if (result) {
      return result;
    } else {
      return (isClassPresent(StringDecoder.decode(new byte[]{}, 0xa1))
          || isClassPresent(StringDecoder.decode(new byte[]{}, 0x6a))
          || isClassPresent(StringDecoder.decode(new byte[]{}, 0xe5))
          || isClassPresent(Strings.decode(new byte[]{}, 0x97))
          || isClassPresent(StringDecoder.decode(new byte[]{}, 0xd7))
          || isClassPresent(Strings.decode(new byte[]{}, 0x96)));
    }
  }

  public static String getSdkVersion() {
    // Same decimal text as getSdkIntAsString, built by String.valueOf instead of concatenation.
    return String.valueOf(Build.VERSION.SDK_INT);
  }

  public static String getSdkIntAsString() {
    return "" + getSdkInt();
  }

  public static String getDeviceSignature() {
    RomInfo rom = RomInfo.create();
    // ROM version, then a decoded separator, then ROM name.
    return rom.getVersion() + Strings.decode(new byte[]{}, 0x1e) + rom.getName();
  }

  public static String getMacAddress() {
    // The decoded value is returned on any failure: no local address makes getByInetAddress throw,
    // and a null hardware address throws at mac.length; both are caught.
    String macSerial = StringDecoder.decode(new byte[]{}, 0x4f);
    try {
      byte[] mac = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();

      StringBuilder buf = new StringBuilder();
      for (int i = 0; i < mac.length; i++) {
        if (i != 0)
          buf.append(':');

        // Masking turns the signed byte into 0–255 and short results are padded: byte -6 gives
        // "fa", byte 5 gives "05"; uppercasing afterwards makes "FA".
        String str = Integer.toHexString(mac[i] & 0xFF);
        buf.append(str.length() == 1 ? "0" + str : str);
      }
      macSerial = buf.toString().toUpperCase();
    } catch (Exception ignored) {
    }
    return macSerial;
  }

  // Formats the hardware address of the first interface with the matching name, dropping a trailing ':'.
  public static String getWlanMacAddress(Context context) {
    try {
      List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface ni : nilist) {
        // The first interface whose name matches case-insensitively decides the result, even when
        // its hardware address is null.
        if (ni.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 0x7d))) {
          byte[] mac;
          mac = ni.getHardwareAddress();
          if (mac == null) return "";
          StringBuilder buf = new StringBuilder();
          for (Byte b :  mac) {
            buf.append(String.format(StringDecoder.decode(new byte[]{}, 0x53), b));
          }
          // An empty hardware address leaves the buffer empty, so this index check throws; the
          // catch then leads to the decoded fallback.
          if (buf.charAt(buf.length() - 1) == ':')
            buf.deleteCharAt(buf.length() - 1);
          return buf.toString();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached when no interface matches or an exception occurred.
    return Strings.decode(new byte[]{}, 0xd1);
  }

  public static boolean isClassPresent(String className) {
    try {
      // On success Class.forName also initializes the class, running its static initializers.
      Class.forName(className);
      return true;
    } catch (Throwable t) {
      t.printStackTrace();
      return false;
    }
  }

  @SuppressLint("HardwareIds")
  public static String getImei(Context mContext) {
    String deviceId = "";
    // Only API P or lower with the decoded permission granted; otherwise "".
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      if (ContextCompat.checkSelfPermission(mContext, Strings.decode(new byte[]{}, 0x58)) ==
          PackageManager.PERMISSION_GRANTED) {
        try {
          TelephonyManager tm = mContext.getSystemService(TelephonyManager.class);
          deviceId = tm.getDeviceId() != null ? tm.getDeviceId() : "";
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O onward the IMEI is preferred and the MEID used otherwise, which may be null.
            deviceId = tm.getImei() != null ? tm.getImei() : tm.getMeid();
          } else {
            // Below O the device id wins when present, else the earlier value is kept.
            deviceId = tm.getDeviceId() != null ? tm.getDeviceId() : deviceId;
          }
          return deviceId;
        } catch (Exception ignore) {
        }

      }
    }
    return deviceId;
  }

  @SuppressLint("HardwareIds")
  public static ArrayList<String> getImeiList(Context mContext) {
    // Empty unless the API level is P or lower and the permission is granted.
    ArrayList<String> imeiList = new ArrayList<>();
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      if (ContextCompat.checkSelfPermission(mContext, Strings.decode(new byte[]{}, 0xe5)) ==
          PackageManager.PERMISSION_GRANTED) {
        try {
          byte[] encoded = {56, 74, 106, 49, 108, 118, 115, 61, 10};
          TelephonyManager telephonyManager = mContext.getSystemService(TelephonyManager.class);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O onward exactly two slots, 0 and 1, are queried; an entry may be null when a
            // slot has neither IMEI nor MEID.
            for (int i = 0; i < 2; i++)
              imeiList.add(telephonyManager.getImei(i) != null ? telephonyManager.getImei(i) : telephonyManager.getMeid(i));
          } else {
            if (telephonyManager.getDeviceId() != null) {
              imeiList.add(telephonyManager.getDeviceId());
            }
          }
          // An exception partway through returns the entries already added.
          return imeiList;
        } catch (Exception ignore) {
        }
      }
    }
    return imeiList;
  }

  @SuppressLint("HardwareIds")
  public static String getAndroidId(Context mContext) {
    // Reads the secure setting under the decoded key; the result can be null if the setting is
    // absent.
    return Settings.Secure.getString(mContext.getContentResolver(), Strings.decode(new byte[]{}, 0x66));
  }

  public static String getSystemPropertyOrEmpty(String name) {
    // Delegates with "" as the default, so failures give an empty string.
    return getSystemProperty(name, "");
  }

}
