/*
 * Reads the OAID by reflection. A static initializer loads a class by name, creates one shared
 * instance and looks up a method that takes a Context. support reports whether all three were
 * found. getOaid invokes that method, and oaid stays null when a piece is missing or the call
 * fails.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.k.y.lerq;

import java.lang.reflect.Method;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

/**
 * 直接使用反射的方式调起接口
 */

public final class ReflectOaidApi implements OaidApi {

    @Override
    public boolean support(Context context) {
        return isAvailable();
    }

    @Override
    public String getName() {
        return lerq.oOOOoOOO(new byte[]{}, 27);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        // Invocation failures are swallowed, leaving a null oaid; the outer catch returns null
        // only if building the Result itself throws.
        try{
            OaidApi.Result result = new OaidApi.Result();
            Method method = oaidMethod;
            Object impl = implInstance;
            String oaid = null;
            if (impl != null && method != null) {
                try {
                    Object o = method.invoke(impl, context);
                    // A non-String return throws ClassCastException, which the inner catch turns
                    // into a null oaid.
                    oaid = o != null ? (String) o : null;
                } catch (Throwable e) {
                   //ignore
                }
            }
            result.oaid = oaid;
            return result;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, oOOOoOOO.oOOOoOOO(new byte[]{}, 47), e, new Object[0]);
        }
        return null;
    }

    public static Class<?> implClass;
    public static Object implInstance;
    public static Method oaidMethod;

    static {
        // Runs once at class load. A failure at any step leaves that field and every later one
        // null, and the error is logged rather than thrown.
        String className = lerq.oOOOoOOO(new byte[]{}, 110);
        try {
            implClass = Class.forName(className);
            implInstance = implClass.newInstance();
            oaidMethod = implClass.getMethod(oOOOoOOO.oOOOoOOO(new byte[]{}, 137), Context.class);
        } catch (Throwable e) {
            LoggerImpl.global().error(1, oOOOoOOO.oOOOoOOO(new byte[]{}, 79), e, new Object[0]);
        }
    }

    /**
     * All three static fields must be set, so a class that loads but cannot be instantiated still
     * counts as unavailable.
     */
    public static boolean isAvailable() {
        LoggerImpl.global().debug(com.bytedance.bdtracker.StringUtil.builder(lerq.oOOOoOOO(new byte[]{}, 42)).append(implClass != null && implInstance != null && oaidMethod != null).toString());
        return implClass != null && implInstance != null && oaidMethod != null;
    }

}
