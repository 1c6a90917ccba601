/*
 * Builds and caches Android Resources objects backed by a new AssetManager that holds a given
 * plugin path plus the host app's own package and shared-library paths. getResources looks a path
 * up in a static map under one lock and, on a miss, calls createResources, which fills the
 * AssetManager through reflective calls and hands it to buildResources. buildResources picks one
 * of the nested factories by matching the exact runtime class name of the host context's
 * Resources. Every factory tries a reflective constructor first, then falls back to the host
 * Resources' own class and finally to a plain Resources, so construction degrades rather than
 * fails.
 */
package com.kwad.library.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.k.util.ByteStringDecoder;
import com.kwad.library.solder.lib.SolderLog;
import com.kwad.sdk.utils.ReflectUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import strings.runtime.codec.decoding.core.StringDecoder;

/**
 * Holds only static state, the cache and its lock, so every caller in the process shares the same
 * Resources per path.
 */
public final class ResourcesLoader {

    /**
     * Guards every read and write of resourcesCache, so two threads asking for the same new path
     * build it only once.
     */
    private static final Object cacheLock = new Object();

    /**
     * Keyed by the plugin path alone. Once an entry exists, the context and baseRes passed on
     * later calls are ignored for that path.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<String, Resources>();


    /**
     * Returns the cached Resources for path or builds one while holding cacheLock, so a slow
     * reflective build blocks other callers for any path. A null result from createResources
     * throws a RuntimeException whose message ends with the path, and nothing is cached in that
     * case. Reflection exceptions from createResources propagate unchanged.
     */
    @NonNull
    public static Resources getResources(Context context, Resources baseRes, String path)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Resources resources;
        synchronized (cacheLock) {
            resources = resourcesCache.get(path);
            if (resources == null) {
                resources = createResources(context, baseRes, path);
                if (resources == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 118) + path);
                }
                resourcesCache.put(path, resources);
            }
        }
        return resources;
    }

    /**
     * Adds one path to am through a reflective method whose name is chosen by API level. If that
     * call throws anything, a third method name is tried, and an exception from that last attempt
     * reaches the caller. The return value is 0 whenever the method completes.
     */
    private static int addAssetPath(AssetManager am, String path)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The reflective method depends on the API level; another one is tried on failure.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // These bytes are decoded with key 73 at the call below to get the method name
                // used on API level N and newer.
                byte[] bs = new byte[27];
                bs[0] = 83;
                bs[1] = 55;
                bs[2] = 81;
                bs[3] = 29;
                bs[4] = 102;
                bs[5] = 43;
                bs[6] = 92;
                bs[7] = -125;
                bs[8] = -13;
                bs[9] = -2;
                bs[10] = -72;
                bs[11] = 73;
                bs[12] = 64;
                bs[13] = 121;
                bs[14] = 72;
                bs[15] = -73;
                bs[16] = 86;
                bs[17] = -68;
                bs[18] = 123;
                bs[19] = 122;
                bs[20] = -2;
                bs[21] = -127;
                bs[22] = 17;
                bs[23] = -96;
                bs[24] = -31;
                bs[25] = 23;
                bs[26] = 60;
                ReflectUtils.invokeMethod(am, ByteStringDecoder.decode(bs, 73), path);
            } else {
                // Decoded with key 93 at the call below to get the method name used before API
                // level N.
                byte[] bs = new byte[17];
                bs[0] = 97;
                bs[1] = 119;
                bs[2] = 57;
                bs[3] = 112;
                bs[4] = 74;
                bs[5] = 86;
                bs[6] = 52;
                bs[7] = 84;
                bs[8] = 90;
                bs[9] = 76;
                bs[10] = 118;
                bs[11] = 76;
                bs[12] = 120;
                bs[13] = 111;
                bs[14] = 66;
                bs[15] = 120;
                bs[16] = 10;
                ReflectUtils.invokeMethod(am, StringDecoder.decode(bs, 93), path);
            }
        } catch (Throwable ignore) {
            // The fallback is not wrapped, so if it also fails the exception escapes to
            // createResources and from there to getResources.
            ReflectUtils.invokeMethod(am, StringDecoder.decode(new byte[]{}, 191), path);
        }
        return 0;
    }

    /**
     * Builds the AssetManager in a fixed order: the plugin path first, then the host package path,
     * then shared libraries. Only after all paths are in place is it wrapped in a Resources
     * object. The two shared-library steps each catch Throwable and only print it, so a failure
     * there still yields Resources with the earlier paths.
     */
    private static Resources createResources(Context context, Resources baseRes, String solderRootPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A fresh AssetManager comes from reflection, so paths added here never touch the host's
        // own instance.
        AssetManager assetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        ReflectUtils.invokeMethod(assetManager, ByteStringDecoder.decode(new byte[]{}, 39), solderRootPath);
        // Without a context the host package path is skipped and an error is logged instead.
        if (context != null) {
            String resPath = context.getPackageResourcePath();
            ReflectUtils.callMethod(assetManager, StringDecoder.decode(new byte[]{}, 50), resPath);
        } else {
            SolderLog.e(ByteStringDecoder.decode(new byte[]{}, 119), ByteStringDecoder.decode(new byte[]{}, 16));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The ApplicationInfo is read once and feeds both shared-library blocks below.
            ApplicationInfo appInfo = context.getApplicationInfo();
            try {
                // Reads a field of ApplicationInfo by reflective name. Only a non-empty array is
                // walked, and elements that are not Strings are skipped.
                Object mSharedLibraries = ReflectUtils.getField(appInfo, ByteStringDecoder.decode(new byte[]{}, 137));
                if (mSharedLibraries != null && mSharedLibraries.getClass().isArray()) {
                    Object[] arrayOfString = (Object[]) mSharedLibraries;
                    if (arrayOfString.length > 0) {
                        for (Object obj : arrayOfString) {
                            if (obj instanceof String) {
                                addAssetPathSafely(assetManager, (String) obj);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            try {
                // The public sharedLibraryFiles list is filtered by a decoded suffix, and null
                // entries are skipped. Matching paths go through addAssetPath, so its API-level
                // choice and fallback apply here too.
                String[] apkPaths = appInfo.sharedLibraryFiles;
                if (apkPaths != null && apkPaths.length > 0) {
                    for (String apkPath : apkPaths) {
                        if (apkPath != null && apkPath.endsWith(StringDecoder.decode(new byte[]{}, 148))) {
                            addAssetPath(assetManager, apkPath);
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }
        // baseRes supplies the metrics and configuration only for the last-resort plain Resources
        // in buildResources. The factories take theirs from context.getResources().
        return buildResources(context, assetManager, baseRes.getDisplayMetrics(), baseRes.getConfiguration());
    }

    /**
     * Tries one reflective method on assets and, if it throws anything, a second one. An exception
     * from the second attempt propagates, and the caller above catches it.
     */
    private static void addAssetPathSafely(AssetManager assets, String patch)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invokeMethod(assets, ByteStringDecoder.decode(new byte[]{}, 215), patch);
        } catch (Throwable t) {
            ReflectUtils.invokeMethod(assets, StringDecoder.decode(new byte[]{}, 18), patch);
        }
    }

    /**
     * Each isType predicate compares the exact runtime class name of res with a decoded name, so a
     * subclass of the matched class does not count as a match.
     */
    private static boolean isTypeC(Resources res) {
        return ByteStringDecoder.decode(new byte[]{}, 110).equals(res.getClass().getName());
    }

    private static boolean isTypeD(Resources res) {
        return ByteStringDecoder.decode(new byte[]{}, 80).equals(res.getClass().getName());
    }

    private static boolean isTypeE(Resources res) {
        return ByteStringDecoder.decode(new byte[]{}, 160).equals(res.getClass().getName());
    }

    /**
     * Negated, so it is true for every class name except one. buildResources uses it as the
     * catch-all branch.
     */
    private static boolean isNotTypeF(Resources res) {
        return !ByteStringDecoder.decode(new byte[]{}, 136).equals(res.getClass().getName());
    }

    /**
     * Checks run in the order A, B, E, C, D, and the first match wins. Any class left over goes to
     * PlainResourcesFactory. Only when the host class name equals the one checked by isNotTypeF
     * does the method build a plain Resources from the given metrics and config.
     */
    private static Resources buildResources(Context context, AssetManager assets, DisplayMetrics metrics, Configuration config) {

        Resources sup = context.getResources();
        if (isTypeA(sup)) {
            return ScopedResourcesFactory.create(sup, assets);
        } else if (isTypeB(sup)) {
            return ConfigResourcesFactory.create(sup, assets);
        } else if (isTypeE(sup)) {
            return CompatResourcesFactory.create(sup, assets);
        } else if (isTypeC(sup)) {
            return ClassicResourcesFactory.create(context, sup, assets);
        } else if (isTypeD(sup)) {
            return HookedResourcesFactory.create(sup, assets);
        } else if (isNotTypeF(sup)) {
            return PlainResourcesFactory.create(sup, assets);
        }
        return new Resources(assets, metrics, config);
    }

    /**
     * Matched first in buildResources, before every other type.
     */
    private static boolean isTypeA(Resources res) {
        return ByteStringDecoder.decode(new byte[]{}, 229).equals(res.getClass().getName());
    }

    /**
     * Matched second in buildResources, right after isTypeA.
     */
    private static boolean isTypeB(Resources res) {
        return StringDecoder.decode(new byte[]{}, 197).equals(res.getClass().getName());
    }

    /**
     * Used when the host Resources matches isTypeA. It builds an instance of a class named by a
     * decoded string, passing the new assets and the host's metrics and configuration.
     */
    public static final class ScopedResourcesFactory {

        /**
         * newInstanceByName returning null is turned into an exception so that createWithFallback
         * takes over.
         */
        private static Resources createByReflection(Resources sup, AssetManager assets) {
            Resources res = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 41), assets, sup.getDisplayMetrics(), sup.getConfiguration());
            if (res == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 46));
            }
            return res;
        }

        /**
         * Falls back first to the host's own Resources class and then to a plain Resources. Unlike
         * the sibling factories, it prints nothing when a step fails.
         */
        private static Resources createWithFallback(Resources sup, AssetManager assets) {
            try {
                return createByReflection(sup, assets);
            } catch (Exception e) {
                try {
                    return PlainResourcesFactory.create(sup, assets);
                } catch (Exception ee) {
                    return new Resources(assets, sup.getDisplayMetrics(), sup.getConfiguration());
                }
            }
        }

        public static Resources create(Resources sup, AssetManager assets) {
            return createWithFallback(sup, assets);
        }
    }

    /**
     * Used when the host matches isTypeB. It follows the same three-step chain as
     * ScopedResourcesFactory with a different target class, and prints each failure.
     */
    public static final class ConfigResourcesFactory {

        private static Resources createByReflection(Resources sup, AssetManager assets) {
            Resources res = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 171), assets, sup.getDisplayMetrics(), sup.getConfiguration());
            if (res == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 123));
            }
            return res;
        }

        private static Resources createWithFallback(Resources sup, AssetManager assets) {
            try {
                return createByReflection(sup, assets);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(sup, assets);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return new Resources(assets, sup.getDisplayMetrics(), sup.getConfiguration());
                }
            }
        }

        public static Resources create(Resources sup, AssetManager assets) {
            return createWithFallback(sup, assets);
        }
    }

    /**
     * Used for isTypeE, with the same constructor arguments and fallback chain as the factories
     * above.
     */
    public static final class CompatResourcesFactory {

        private static Resources createByReflection(Resources sup, AssetManager assets) {
            Resources res = (Resources) ReflectUtils.newInstanceByName(ByteStringDecoder.decode(new byte[]{}, 3), assets, sup.getDisplayMetrics(), sup.getConfiguration());
            if (res == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 13));
            }
            return res;
        }

        private static Resources createWithFallback(Resources sup, AssetManager assets) {
            try {
                return createByReflection(sup, assets);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(sup, assets);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return new Resources(assets, sup.getDisplayMetrics(), sup.getConfiguration());
                }
            }
        }

        public static Resources create(Resources sup, AssetManager assets) {
            return createWithFallback(sup, assets);
        }
    }

    /**
     * Used for isTypeC. It is the only factory that needs the Context, because the new instance is
     * set up further after it is constructed.
     */
    public static final class ClassicResourcesFactory {

        /**
         * Only a failed or null construction reaches the fallback. The two setup steps after it
         * log their errors and still return res.
         */
        private static Resources createAndRegister(Context ctx, Resources sup, AssetManager assets) {
            Resources res = (Resources) ReflectUtils.newInstanceByName(ByteStringDecoder.decode(new byte[]{}, 187), assets, sup.getDisplayMetrics(), sup.getConfiguration());
            if (res == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 248));
            }
            try {
                // Passes the host package name to a reflectively named method on the new instance.
                ReflectUtils.invokeMethod(res, ByteStringDecoder.decode(new byte[]{}, 245), ctx.getPackageName());
            } catch (Exception e) {
                SolderLog.e(ByteStringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 75), e);
            }
            try {
                // Copies a field value from the host Resources into the new one, so both refer to
                // the same object instead of res keeping its own.
                Object mDrawableCache = ReflectUtils.getFieldValue(sup, StringDecoder.decode(new byte[]{}, 134));
                ReflectUtils.setFieldValue(res, StringDecoder.decode(new byte[]{}, 229), mDrawableCache);
            } catch (Exception e) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 153), e);
            }

            return res;
        }

        private static Resources createWithFallback(Context ctx, Resources sup, AssetManager assets) {
            try {
                return createAndRegister(ctx, sup, assets);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(sup, assets);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return new Resources(assets, sup.getDisplayMetrics(), sup.getConfiguration());
                }
            }
        }

        public static Resources create(Context ctx, Resources sup, AssetManager assets) {
            return createWithFallback(ctx, sup, assets);
        }
    }

    /**
     * Used for isTypeD, with the same constructor arguments and fallback chain as
     * ConfigResourcesFactory.
     */
    public static final class HookedResourcesFactory {

        private static Resources createByReflection(Resources sup, AssetManager assets) {
            Resources res = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 17), assets, sup.getDisplayMetrics(), sup.getConfiguration());
            if (res == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 126));
            }
            return res;
        }

        private static Resources createWithFallback(Resources sup, AssetManager assets) {
            try {
                return createByReflection(sup, assets);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(sup, assets);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return new Resources(assets, sup.getDisplayMetrics(), sup.getConfiguration());
                }
            }
        }

        public static Resources create(Resources sup, AssetManager assets) {
            return createWithFallback(sup, assets);
        }
    }

    /**
     * Shared last stage for every factory, and the direct choice for host classes that match none
     * of the named types.
     */
    public static final class PlainResourcesFactory {

        private static Resources createWithFallback(Resources sup, AssetManager assets) {
            try {
                // Creates another instance of the host's own Resources class, wrapping the new
                // assets. If the constructor does not exist or fails, the catch below applies.
                Resources res = (Resources) ReflectUtils.newInstanceWithArgs(sup.getClass(), assets, sup.getDisplayMetrics(), sup.getConfiguration());
                if (res == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 54));
                }
                return res;
            } catch (Exception e) {
                // Any Exception, including the null check above, ends in a plain Resources that
                // carries the host's metrics and configuration.
                return new Resources(assets, sup.getDisplayMetrics(), sup.getConfiguration());
            }
        }

        public static Resources create(Resources sup, AssetManager assets) {
            return createWithFallback(sup, assets);
        }
    }

}
