/*
 * Decides whether a crash or a text belongs to the packages listed in CrashConfig, and whether a
 * stack line should be skipped. isSdkCrash gathers stack arrays along the cause chain, and
 * hasSdkStack accepts the crash if any one of them passes isSdkCrashStack. That check needs an
 * include match from stackHasClass and no exclude match from stackHasExcludedClass. matchesSdkText
 * applies the same include-then-exclude rule to plain text. shouldIgnore combines marker and
 * prefix checks, plugin names and the ignoredEntries set, which is filled once when the class
 * loads.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vendor.strings.StringUtil;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.CrashConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

/**
 * 崩溃过滤：拦截SDK自身代码导致的卡，其余全部忽略
 */
public final class CrashFilter {

    //需要忽略的固定文本
    private static Set<String> ignoredEntries = new HashSet<>();

    static {
        // shouldIgnore compares these entries as whole strings, not as substrings.
        ignoredEntries.add(StringUtil.decode(new byte[]{}, 64));
        ignoredEntries.add(StringUtil.decode(new byte[]{}, 252));
        ignoredEntries.add(StringUtil.decode(new byte[]{}, 114));
        ignoredEntries.add(StringDecoder.decode(new byte[]{}, 56));
        ignoredEntries.add(StringDecoder.decode(new byte[]{}, 111));
        ignoredEntries.add(StringUtil.decode(new byte[]{}, 165));
        ignoredEntries.add(StringUtil.decode(new byte[]{}, 225));
        ignoredEntries.add(StringUtil.decode(new byte[]{}, 32));
    }

    private static boolean hasSdkStack(@NonNull List<StackTraceElement[]> stacks) {
        //只要有一个堆栈符合配置参数即可
        for (StackTraceElement[] crashStrace : stacks) {
            if (isSdkCrashStack(crashStrace)) {
                return true;
            }
        }
        return false;
    }

    //是否为SDK崩溃
    private static boolean isSdkCrashStack(StackTraceElement[] stack) {
        //输入异常
        if (stack == null || stack.length == 0) {
            return false;
        }
        String[] packageInclude = CrashConfig.getInstance().getPackageIncludes();
        // With no include list configured, every non-empty stack counts as an SDK crash, and
        // excludes are never consulted.
        if (packageInclude == null || packageInclude.length == 0) {
            return true;
        }
        //查找指定包名
        boolean isSdk = false;
        for (String include : packageInclude) {
            isSdk = stackHasClass(stack, include);
            if (isSdk) {
                break;
            }
        }
        // Excludes can only veto an include match. A stack is rejected if any frame contains an
        // excluded package, even a frame other than the one that matched the include.
        if (isSdk) {
            String[] packageExclude = CrashConfig.getInstance().getPackageExcludes();
            for (String exclude : packageExclude) {
                if (stackHasExcludedClass(stack, exclude)){
                    return false;
                }
            }
        }
        return isSdk;
    }

    private static boolean stackHasExcludedClass(StackTraceElement[] stack, String exclude) {
        //查找指定包名
        boolean isSdk = false;
        for (StackTraceElement element : stack) {
            String stackClassName = element.getClassName();
            // Matching is a substring test on the class name, so an entry also hits nested
            // packages and any class whose name merely contains it.
            if (!TextUtils.isEmpty(stackClassName) && stackClassName.contains(exclude)) {
                LogManager.debug(StringDecoder.decode(new byte[]{}, 85),
                        StringUtil.decode(new byte[]{}, 226) + stackClassName
                                + StringUtil.decode(new byte[]{}, 158) + exclude);
                isSdk = true;
                break;
            }
        }
        return isSdk;
    }

    //判断文本是否包含SDK包名
    public static boolean matchesSdkText(String text) {
        // Empty text is rejected before the config is read, so it returns false even when no
        // includes are set.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        boolean isSdk = false;
        String[] packageInclude = CrashConfig.getInstance().getPackageIncludes();
        if (packageInclude == null || packageInclude.length == 0) {
            return true;
        }
        for (String include : packageInclude) {
            // For example, with include a.b and exclude a.b.c, text naming only a.b.d matches.
            // Text naming a.b.c passes the include loop, then fails the exclude loop.
            isSdk = text.contains(include);
            if (isSdk) {
                break;
            }
        }
        if (isSdk) {
            //排除指定包名
            String[] packageExclude = CrashConfig.getInstance().getPackageExcludes();
            for (String exclude : packageExclude) {
                if (text.contains(exclude)){
                    return false;
                }
            }
        }
        return isSdk;
    }

    //是否为需要忽略的行
    private static boolean startsWithIgnored(String line) {
        if (TextUtils.isEmpty(line)) {
            return false;
        }
        //查找指定片段
        if (containsIgnoredMarker(line)) {
            return true;
        }
        // A line is also ignored when it starts with either of two fixed prefixes. The marker
        // check runs first and logs its hit.
        if (line.startsWith(StringDecoder.decode(new byte[]{}, 169))) {
            return true;
        }
        if (line.startsWith(StringUtil.decode(new byte[]{}, 183))) {
            return true;
        }
        return false;
    }

    //是否包含需要忽略的片段
    private static boolean containsIgnoredMarker(String line) {
        if (TextUtils.isEmpty(line)) {
            return false;
        }
        boolean isSdk = false;
        if (line.contains(StringDecoder.decode(new byte[]{}, 227))) {
            isSdk = true;
        }

        if (isSdk) {
            LogManager.debug(StringUtil.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 72) + line);
            return true;
        }
        return false;
    }

    //是否忽略该类的崩溃信息打印
    public static boolean shouldIgnore(String stackTraceInfo) {
        // Checks run from plain text tests to the plugin lookup and then the blacklist; the first
        // hit returns true.
        if (startsWithIgnored(stackTraceInfo)) {
            return true;
        }
        if (SolderManager.containsPluginName(stackTraceInfo)) {
            return true;
        }
        //包含黑名单文案
        if (ignoredEntries != null && ignoredEntries.contains(stackTraceInfo)) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 98), StringUtil.decode(new byte[]{}, 108) + stackTraceInfo);
            return true;
        }
        return false;
    }

    public static boolean isSdkCrash(@NonNull Throwable throwable) {
        //限制遍历深度
        int index = 5;
        List<StackTraceElement[]> stacks = new ArrayList<>(5);
        // index is tested as 5, 4, … 1 before each decrement, so at most five arrays are kept: the
        // throwable itself plus up to four causes. For example, A caused by B with no further
        // cause yields two arrays. The bound also stops a cause chain that loops back on itself.
        while (index-- > 0) {
            //取最外层的堆栈信息
            stacks.add(throwable.getStackTrace());
            //获取内部的cause异常
            throwable = throwable.getCause();
            if (throwable == null) {
                break;
            }
        }
        return hasSdkStack(stacks);
    }

    private static boolean stackHasClass(@NonNull StackTraceElement[] stacks, String className) {
        boolean isSdk = false;

        // The first frame whose class name contains the entry is logged and ends the scan.
        for (StackTraceElement element : stacks) {
            String stackClassName = element.getClassName();
            if (!TextUtils.isEmpty(stackClassName) && stackClassName.contains(className)) {
                LogManager.debug(StringDecoder.decode(new byte[]{}, 221), StringUtil.decode(new byte[]{}, 173) + stackClassName
                        + StringUtil.decode(new byte[]{}, 148) + className);
                isSdk = true;
                break;
            }
        }
        return isSdk;
    }
}
