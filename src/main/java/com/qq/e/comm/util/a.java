/*
 * Checks by reflection whether a class declares a given method, and caches each answer in a static
 * map keyed by class name, method name and parameter type names. a and b test an object's runtime
 * class for two specific no-argument methods with decoded names. Both delegate to oooOo000, which
 * does the lookup and caching, and oooOo000 calls oOOOoOOO to build the key. Only methods declared
 * directly on the class count, because getDeclaredMethod ignores inherited ones.
 */
package com.qq.e.comm.util;

import com.text.crypt.StringCrypt;

import java.util.HashMap;
import java.util.Map;

import app.strings.codec.impl.decode.StringDecoder;

/**
 * 方法探测工具
 */
public class a {
    // cache of lookup results, keyed by class, method name and parameter types
    public static final Map<String, Boolean> oOOOoOOO_4 = new HashMap<String, Boolean>();

    /**
     * A null object returns false without any lookup; otherwise the object's runtime class is
     * checked for a no-argument method with a decoded name.
     */
    @SuppressWarnings("rawtypes")
    public static boolean a(Object obj) {
        if (obj == null) {
            return false;
        }

        Class<? extends Object> clazz = obj.getClass();
        Class[] parameterTypes = new Class[]{};
        return oooOo000(
                clazz,
                StringDecoder.decode(new byte[]{}, 155),
                parameterTypes
        );
    }

    /**
     * Works like a, but looks up a different decoded method name.
     */
    @SuppressWarnings("rawtypes")
    public static boolean b(Object obj) {
        if (obj == null) {
            return false;
        }

        Class<? extends Object> clazz = obj.getClass();
        Class[] parameterTypes = new Class[]{};
        return oooOo000(
                clazz,
                StringCrypt.decode(new byte[]{}, 138),
                parameterTypes
        );
    }

    /**
     * An absent key reads as null, so the first call for a key runs getDeclaredMethod and stores
     * true or false. Later calls with the same key return the stored answer without reflection.
     * Any exception other than NoSuchMethodException propagates, and nothing is cached for that
     * key.
     */
    public static boolean oooOo000(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        String key = oOOOoOOO(clazz, methodName, parameterTypes);
        Boolean cachedResult = oOOOoOOO_4.get(key);
        if (cachedResult == null) {
            try {
                clazz.getDeclaredMethod(methodName, parameterTypes);
                oOOOoOOO_4.put(key, true);
                return true;
            } catch (NoSuchMethodException e) {
                oOOOoOOO_4.put(key, false);
                return false;
            }
        }
        return Boolean.TRUE.equals(cachedResult);
    }

    public static String oOOOoOOO(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        if (clazz == null) {
            return "";
        }

        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, 59)).append(methodName);
        // Each parameter type name is appended after a separator, so a lookup with no parameters
        // yields a key of just class and method name.
        for (Class<?> type : parameterTypes) {
            keyBuilder.append(StringCrypt.decode(new byte[]{}, 227)).append(type.getName());
        }
        return keyBuilder.toString();
    }
}
