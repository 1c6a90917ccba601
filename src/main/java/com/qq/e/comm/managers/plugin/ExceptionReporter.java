/*
 * Wraps a message and throwable in a new exception, then forwards it by reflection to a cached
 * static method that takes one Throwable; any failure turns reporting off.
 */
package com.qq.e.comm.managers.plugin;

import java.lang.reflect.Method;

import encoded.strings.support.decoder.core.StringDecoder;

public class ExceptionReporter {
  public static Method reportMethod;
  public static boolean disabled;

  public static void report(Throwable t, String msg) {
    try {
      dispatch(new Exception(StringDecoder.decode(new byte[]{}, 158) + msg, t));
    } catch (Throwable t2) {
      disabled = true;
    }
  }

  public static void dispatch(Throwable throwable) throws Throwable {
    if (disabled) {
      return;
    }

    // Resolve the static target method once by reflection and cache it.
    if (reportMethod == null) {
      Class<?> targetClass = Class.forName(
          StringDecoder.decode(new byte[]{}, 69));
      Class<?>[] parameterTypes = new Class<?>[] {Throwable.class};
      reportMethod = targetClass
          .getDeclaredMethod(StringDecoder.decode(new byte[]{}, 19), parameterTypes);
      reportMethod.setAccessible(true);
    }
    // A null receiver works only because the target is static; invoke failures propagate to
    // report, which then sets disabled.
    reportMethod.invoke(null, throwable);
  }
}
