/*
 * Describes, as JSON-mapped models, a chain of reflective steps: each ReflectChain node carries a
 * key, path, label, strict flag, an optional method call and a link to the next node. MethodCall
 * turns its list of ReflectValue descriptors into an argument array. Each ReflectValue resolves
 * either to a parsed boxed primitive, string or list of them, or to a new instance of a named
 * class whose fields are filled recursively from its children. Resolution errors are logged
 * instead of thrown, and the failing value or field is left null or skipped.
 */
package com.kwad.sdk.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.ReflectUtils;

import app.sdk.core.common.base.logbackend.LogHelper;

import java.util.ArrayList;
import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

@KsJson
public class ReflectChain extends JsonModel {
    public static final String TAG = lerq.oOOOoOOO(new byte[]{}, 71) + ReflectChain.class.getSimpleName();
    public String key;
    @NonNull
    public String path;
    public boolean strict;


    public String label;

    public MethodCall methodCall;

    public ReflectChain next;

    public Object value;

    /**
     * Blank only when every own field is empty and the method call and the whole tail of next
     * nodes are blank too; strict plays no part, and the recursion walks the entire chain.
     */
    public final boolean isBlank() {
        return value == null
                && TextUtils.isEmpty(key)
                && TextUtils.isEmpty(label)
                && TextUtils.isEmpty(path)
                && (methodCall == null || methodCall.isBlank())
                && (next == null || next.isBlank());
    }

    @KsJson
    public static class MethodCall extends JsonModel {
        public String name;

        public boolean cached;

        public List<ReflectValue> args;

        public Object[] argValues;

        public final boolean isBlank() {
            return TextUtils.isEmpty(name)
                    && (args == null || args.isEmpty())
                    && argValues == null;
        }

        /**
         * Returns null rather than an empty array when there are no args; otherwise element i is
         * the resolved value of args i, which may itself be null.
         */
        public final Object[] resolveArgs() {
            if (args == null || args.isEmpty()) {
                return null;
            }
            Object[] result = new Object[args.size()];
            for (int i = 0; i < args.size(); i++) {
                result[i] = args.get(i).getValue();
            }
            return result;
        }

    }

    @KsJson
    public static class ReflectValue extends JsonModel {
        public String typeName;

        public String rawValue;

        public List<String> rawValues;

        public String listType;

        public String className;

        public List<ReflectValue> children = new ArrayList<>();

        public Object owner;

        public String fieldName;


        public List<Object> resolvedList;

        /**
         * 未指定类型时按 className 构造实例，否则按原始值解析
         */
        public final Object getValue() {
            if (TextUtils.isEmpty(typeName) && TextUtils.isEmpty(listType)) {
                return resolveInstance();
            }

            // When listType is set, typeName is ignored and a list is built instead of a single
            // value.
            return resolveValues();
        }

        /**
         * Only Integer, Long, Float, Boolean, Double and String, given by fully qualified name,
         * are handled; for example type java.lang.Integer with raw 42 gives 42. Any other class,
         * an unknown name or a parse failure gives null, with failures logged.
         * Boolean.parseBoolean does not throw and yields false for anything but true in any case.
         */
        private static Object parseValue(String type, String rawValue) {
            try {
                Class<?> clazz = Class.forName(type);
                if (clazz == Integer.class) {
                    return Integer.parseInt(rawValue);
                } else if (clazz == Long.class) {
                    return Long.parseLong(rawValue);
                } else if (clazz == Float.class) {
                    return Float.parseFloat(rawValue);
                } else if (clazz == Boolean.class) {
                    return Boolean.parseBoolean(rawValue);
                } else if (clazz == Double.class) {
                    return Double.parseDouble(rawValue);
                } else if (clazz == String.class) {
                    return rawValue;
                }
            } catch (Exception e) {
                LogManager.w(TAG, LogHelper.getStackTraceString(e));
            }
            return null;
        }

        private Object resolveValues() {
            Object value;
            if (TextUtils.isEmpty(listType)) {

                value = parseValue(typeName, rawValue);
            } else {

                // Items that parse to null are dropped, so raw values 1, x, 3 with listType
                // java.lang.Integer give a list of 1 and 3; the list is also kept in resolvedList.
                resolvedList = new ArrayList<>();
                for (String raw : rawValues) {
                    final Object itemValue = parseValue(listType, raw);
                    if (itemValue != null) {
                        resolvedList.add(itemValue);
                    }
                }
                value = resolvedList;
            }
            return value;
        }

        /**
         * 构造 className 的实例，并把子项的值写入该实例的对应字段
         */
        private Object resolveInstance() {
            Object result = null;
            try {
                if (TextUtils.isEmpty(className)) {

                    LogManager.w(TAG, lerq.oOOOoOOO(new byte[]{}, 125));
                    return null;
                }

                // If construction throws, the outer catch logs it and null is returned.
                result = ReflectUtils.newInstance(className);

                LogManager.d(TAG, oOOOoOOO.oOOOoOOO(new byte[]{}, 218)
                        + className + oOOOoOOO.oOOOoOOO(new byte[]{}, 202) + result);

                if (null != children && !children.isEmpty()) {
                    for (ReflectValue ch : children) {

                        // Each child records the new instance as its owner, resolves its own
                        // value, which may be a nested instance, and writes it into field
                        // fieldName of that owner.
                        ch.owner = result;
                        LogManager.d(TAG, lerq.oOOOoOOO(new byte[]{}, 250) + ch.owner);
                        try {
                            Object v = ch.getValue();

                            ReflectUtils.setField(ch.owner, ch.fieldName, v);
                        } catch (Exception e) {
                            LogManager.d(TAG, LogHelper.getStackTraceString(e));
                        }

                    }
                }
            } catch (Exception e) {
                LogManager.d(TAG, LogHelper.getStackTraceString(e));
            }

            LogManager.d(TAG, oOOOoOOO.oOOOoOOO(new byte[]{}, 74) + result);
            return result;
        }


    }

}
