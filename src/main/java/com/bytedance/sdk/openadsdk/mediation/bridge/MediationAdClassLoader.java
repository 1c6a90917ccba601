/*
 * Acts as a singleton bridge that loads mediation adapter classes by name through reflection. Both
 * call, which takes a ValueSet, and applyFunction, which takes a raw SparseArray, handle the same
 * two request codes. Code 8106 reads a class name from a MediationLoaderConfig, creates an
 * instance with its no-argument constructor and, when that instance is a Function, passes it a
 * freshly built SparseArray through bindAdapterContext. Code 8229 only checks whether the class
 * named under key 8010 resolves and answers with a Boolean. Load failures are printed and
 * conditionally logged rather than thrown, and any other code, like values, yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.a.a;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.k.y.lerq;

import java.util.function.Function;

import app.result.DefaultValueSets;
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public class MediationAdClassLoader extends a implements Bridge {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile MediationAdClassLoader instance;

    /**
     * Private so that the only way to obtain an instance is getInstance.
     */
    private MediationAdClassLoader() {
    }

    public static MediationAdClassLoader getInstance() {
        // The outer check skips locking once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (MediationAdClassLoader.class) {
                if (instance == null) {
                    instance = new MediationAdClassLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Code 8106 loads and binds an adapter and then falls through to return null whether loading
     * worked or not; 8229 returns TRUE if the class resolves and FALSE otherwise. The cls argument
     * is never consulted, so the Boolean casts are unchecked and a mismatch surfaces only at the
     * caller.
     */
    @RequiresApi(api = 19)
    @Override
    public <T> T call(int type, ValueSet values, Class<T> cls) {
        if (type == 8106) {
            MediationLoaderConfig create = MediationLoaderConfig.create(values);
            values.objectValue(8009, Context.class);
            // Declared outside the try so the catch block can still inspect it; it stays null if
            // the failure comes before getClassName returns.
            String className = null;
            try {
                className = create.getClassName();
                // NoClassDefFoundError is caught together with ClassNotFoundException because a
                // class that is found but cannot be linked fails with that error instead.
                Class<?> obj = Class.forName(className);
                // Needs an accessible no-argument constructor; a missing or inaccessible one lands
                // in the first catch, which only prints the trace.
                Object adapterInstance = obj.newInstance();
                bindAdapterContext(adapterInstance, values);
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                // Only names that pass isValidClassName produce an error log; a null, empty or
                // non-matching name is just printed.
                if (isValidClassName(className)) {
                    Log.e(lerq.oOOOoOOO(new byte[]{}, 119), lerq.oOOOoOOO(new byte[]{}, 108));
                }
            }
        } else if (type == 8229) {
            //查询adn适配器是否存在
            String className = values.stringValue(8010);
            try {
                Class.forName(className);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isValidClassName(className)) {
                    Log.e(oOOOoOOO.oOOOoOOO(new byte[]{}, 28), oOOOoOOO.oOOOoOOO(new byte[]{}, 69));
                }
                // Failure to resolve is reported as FALSE rather than thrown, so callers can probe
                // for optional adapters.
                return (T) Boolean.valueOf(false);
            }
            return (T) Boolean.valueOf(true);
        }
        return null;
    }

    @Override
    public <T> T applyFunction(int type, SparseArray<Object> values, Class<T> cls) {
        if (type == 8106) {
            // Wraps the raw array in a ValueSet so MediationLoaderConfig can read it; the same
            // array is wrapped again below for bindAdapterContext.
            DefaultValueSets builder = DefaultValueSets.from(values);
            MediationLoaderConfig create = MediationLoaderConfig.create(builder.build());
            String className = null;
            try {
                className = create.getClassName();
                Class<?> obj = Class.forName(className);
                Object adapterInstance = obj.newInstance();
                bindAdapterContext(adapterInstance, DefaultValueSets.from(values).build());
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isValidClassName(className)) {
                    Log.e(oOOOoOOO.oOOOoOOO(new byte[]{}, 223), oOOOoOOO.oOOOoOOO(new byte[]{}, 224));
                }
            }
        } else if (type == 8229) {
            //查询adn适配器是否存在
            String className = a.objectValue(values.get(8010), String.class, null);
            try {
                Class.forName(className);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isValidClassName(className)) {
                    Log.e(lerq.oOOOoOOO(new byte[]{}, 127), lerq.oOOOoOOO(new byte[]{}, 228));
                }
                return (T) Boolean.valueOf(false);
            }
            return (T) Boolean.valueOf(true);
        }
        return null;
    }

    /**
     * Returns false for null or empty names, otherwise whether the name starts with a fixed
     * prefix; its result only decides whether a load failure gets an error log.
     */
    private boolean isValidClassName(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        return className.startsWith(oOOOoOOO.oOOOoOOO(new byte[]{}, 52));
    }

    /**
     * Passes startup data only to adapters that implement Function; other instances are created
     * and then left alone. The map carries the Context under 8009, loader extras under 8424 and
     * two entries under negative keys, and apply is called once with its result discarded.
     */
    private void bindAdapterContext(Object adapterInstance, ValueSet values) {
        SparseArray<Object> valuesSparseArray = values.sparseArray();
        if (adapterInstance instanceof Function) {
            Function<SparseArray<Object>, Object> adapterFunction = (Function<SparseArray<Object>, Object>) adapterInstance;
            SparseArray<Object> sdkConfigSparseArray = new SparseArray<>();
            sdkConfigSparseArray.put(8009, (Context) a.objectValue(valuesSparseArray.get(8009), Context.class, null));
            // Key 8424 may hold a ValueSet or a plain SparseArray; both are reduced to a
            // SparseArray, and anything else, including no entry at all, counts as no extras.
            Object tempObj = valuesSparseArray.get(8424);
            tempObj = a.objectValue(tempObj, Object.class, null);
            SparseArray<Object> loaderExtraSparseArray;
            if (tempObj instanceof ValueSet) {
                loaderExtraSparseArray = ((ValueSet) tempObj).sparseArray();
            } else if (tempObj instanceof SparseArray) {
                loaderExtraSparseArray = (SparseArray<Object>) tempObj;
            } else {
                loaderExtraSparseArray = null;
            }
            if (loaderExtraSparseArray != null) {
                sdkConfigSparseArray.put(8424, loaderExtraSparseArray);
            } else {
                // Without extras the whole incoming array is forwarded under 8424, so the adapter
                // still receives every original value.
                sdkConfigSparseArray.put(8424, valuesSparseArray);
            }
            sdkConfigSparseArray.put(-99999987, 8241);
            sdkConfigSparseArray.put(-99999985, Void.class);
            adapterFunction.apply(sdkConfigSparseArray);
        }
    }
}
