/*
 * Holds one route entry and matches a Uri against it. The entry carries scheme, host and path
 * patterns, a target class, a ContextFactory, interceptors, flags and an order, filled in by the
 * chainable configure, configureTarget and configureRoute methods. matches checks the scheme, host
 * and path in turn through matchRoute and writes any extracted placeholder values into the
 * caller's Bundle. matchesUri instead turns each pattern into a regular expression and tests the
 * whole Uri part. Both paths go through matchPart, which caches in matched whether each pattern
 * part contains a placeholder.
 */
package app.route.spi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.string.cipher.Decoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.text.crypto.strings.StringDecoder;
import app.activityresult.fragment.RequestCallback;
import app.activityresult.fragment.RouteInterceptor;
import app.route.lib.factory.RouteProvider;
import app.route.lib.util.Logger2;
import app.core.util.UriUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DeepLink {

    public static int TYPE_LINK = 1;
    public static int TYPE_PAGE = 2;
    public static int TYPE_ROUTE = 5;
    public static int TYPE_CLASS = 6;
    /**
     * The same decoded expression is used to split a pattern and, via PARAM_PATTERN, to find its
     * placeholders, so the split pieces line up with the placeholders between them.
     */
    public static String PATH_SEPARATOR = Decoder.decode(new byte[]{}, 110);
    public static Pattern PARAM_PATTERN = Pattern.compile(PATH_SEPARATOR);
    @NonNull
    public String scheme;
    @NonNull
    public String host;
    @Nullable
    public String[] segments;
    @NonNull
    public String pathPattern;
    public String path;
    public String routeName;
    public int id;
    public Class<?> targetClass;
    public ContextFactory factory;
    public int requestCode;
    public Intent intent;
    public int flags;
    public boolean external;
    public RequestCallback callback;
    public boolean interceptable;
    @Nullable
    public Class<? extends RouteInterceptor>[] interceptors;
    public boolean singleTop;
    public Object extra;
    public @Nullable
    RouteProvider<?> provider;
    public int order;
    /**
     * Per-part placeholder cache: index 0 is the scheme, 1 the host and 2 the path. A null entry
     * means the part has not been checked yet.
     */
    public Boolean[] matched = new Boolean[3];

    public DeepLink(int id) {
        this.id = id;
    }

    public static DeepLink of(int id) {
        return new DeepLink(id);
    }

    /**
     * Uses the text after the last decoded separator in path, or the whole path when lastIndexOf
     * returns -1. Otherwise it falls back to the target's simple name, then to the callback's
     * class-name tail, and returns null when all three are unset.
     */
    public String getName() {
        if (path != null) {
            return path.substring(path.lastIndexOf(Decoder.decode(new byte[]{}, 239)) + 1);
        } else if (targetClass != null) {
            return targetClass.getSimpleName();
        } else if (callback != null) {
            return callback.getClass().getName().substring(callback.getClass().getName().lastIndexOf(Decoder.decode(new byte[]{}, 35)) + 1);
        }
        return null;
    }

    /**
     * If the pattern has no placeholder, or the Uri part is null, the part is accepted without
     * comparison. Otherwise the pattern's constant pieces are walked in order, and each
     * placeholder's value is cut from the Uri part and stored under the placeholder's key.
     */
    public final boolean matchRoute(int index, @NonNull String pattern, @Nullable String part, Bundle bundle) {
        // 含参数占位符时，逐段比对常量并提取参数
        if (matchPart(index, pattern) && part != null) {
            // Values are staged here and copied into the caller's bundle only on a full match, so
            // a failed match leaves that bundle untouched.
            Bundle mBundle = new Bundle();
            String pConstraint = StringDecoder.decode(new byte[]{}, 160) + pattern + Decoder.decode(new byte[]{}, 5);
            String tConstraint = StringDecoder.decode(new byte[]{}, 25) + part + Decoder.decode(new byte[]{}, 116);

            String[] split = pConstraint.split(PATH_SEPARATOR);
            for (int index1 = 0; index1 < split.length; index1++) {
                // 匹配到最后一个字符串常量，就可以返回了
                boolean isLastRoute = index1 + 1 < split.length;
                if (!isLastRoute) {
                    // Example: with pieces c0 and c1 around one placeholder, the target c0+x+c1
                    // reaches this point with both remainders equal to c1, so the check succeeds
                    // and x is stored.
                    if (tConstraint.equals(pConstraint)) {
                        Logger2.getInstance().debug(Decoder.decode(new byte[]{}, 89), pattern, part, mBundle);

                        bundle.putAll(mBundle);
                        return true;
                    }
                    break;
                }

                String constant = split[index1];
                // At each step the pattern remainder starts with the current constant, so cutting
                // its length off leaves text that begins with the next placeholder.
                String constraint = pConstraint.substring(constant.length());

                if (!tConstraint.startsWith(constant)) {
                    break;
                }

                String value = tConstraint.substring(constant.length());
                Matcher matcher = PARAM_PATTERN.matcher(constraint);

                String param;
                if (matcher.find()) {
                    param = matcher.group();
                } else {
                    param = "";
                }
                // The key is the placeholder text with two decoded markers removed. If that leaves
                // it empty, the match fails further down.
                String key = param.replace(StringDecoder.decode(new byte[]{}, 25), "").replace(StringDecoder.decode(new byte[]{}, 42), "");
                String nextPart = split[index1 + 1];
                // The value ends at the first occurrence of the next constant. A value that itself
                // contains that constant is therefore cut short at that point.
                int indexValue = value.indexOf(nextPart);
                if (indexValue < 0) {
                    break;
                }
                String realValue = value.substring(0, indexValue);

                if (UriUtils.isNullOrEmpty(key)) {
                    break;
                }

                mBundle.putString(key, realValue);

                // Both remainders move past the consumed placeholder and value, so each now starts
                // with the next constant, split[index1 + 1].
                pConstraint = constraint.substring(param.length());
                tConstraint = value.substring(indexValue);
            }

            // Reached only through a break, or when the split yields no pieces, so every path here
            // is a mismatch.
            Logger2.getInstance().error(Decoder.decode(new byte[]{}, 173), pattern, part);
            return false;
        } else {
            return true;
        }
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isExternal() {
        return external;
    }

    @Nullable
    public ContextFactory getFactory() {
        return factory;
    }

    /**
     * Each placeholder in a pattern is replaced by a decoded replacement text. The result is then
     * used as a regular expression, so other characters in the pattern also act as regex syntax.
     */
    public boolean matchesUri(Uri uri) {
        String scheme = UriUtils.nullToEmpty(uri.getScheme());
        String host = UriUtils.nullToEmpty(uri.getHost());
        String path = UriUtils.nullToEmpty(uri.getPath());

        String realScheme;
        if (matchPart(0, this.scheme)) {
            realScheme = this.scheme.replaceAll(PATH_SEPARATOR, StringDecoder.decode(new byte[]{}, 171));
        } else {
            realScheme = this.scheme;
        }

        String realHost;
        if (matchPart(1, this.host)) {
            realHost = this.host.replaceAll(PATH_SEPARATOR, Decoder.decode(new byte[]{}, 180));
        } else {
            realHost = this.host;
        }

        String realPath;
        if (matchPart(2, pathPattern)) {
            realPath = pathPattern.replaceAll(PATH_SEPARATOR, Decoder.decode(new byte[]{}, 153));
        } else {
            realPath = pathPattern;
        }

        // String.matches requires the whole scheme, host and path to match their expressions, not
        // just a prefix.
        return !(scheme == null || !scheme.matches(realScheme))
                && ((host != null && host.matches(realHost)) && (path != null && path.matches(realPath))
        );
    }

    public int getFlags() {
        return flags;
    }

    public int getId() {
        return id;
    }

    /**
     * Null scheme, host and path are passed through UriUtils.nullToEmpty before being stored, and
     * the instance is returned for chaining.
     */
    public DeepLink configure(String scheme, String host, String path, Class<?> targetClass, ContextFactory factory, Class<? extends RouteInterceptor>[] interceptors, String[] segments, int requestCode, int flags, boolean interceptable) {
        this.scheme = UriUtils.nullToEmpty(scheme);
        this.host = UriUtils.nullToEmpty(host);
        this.pathPattern = UriUtils.nullToEmpty(path);
        this.targetClass = targetClass;
        this.factory = factory;
        this.interceptors = interceptors;
        this.segments = segments;
        this.requestCode = requestCode;
        this.flags = flags;
        this.interceptable = interceptable;
        return this;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getPath() {
        return path;
    }

    @Nullable
    public RouteProvider getProvider() {
        return provider;
    }

    public boolean isSingleTop() {
        return singleTop;
    }

    /**
     * Once an index has been recorded as having no placeholder, it returns false without checking
     * var again. A true or unset entry is recomputed on each call. The index must be 0 to 2.
     */
    public final boolean matchPart(int index, String var) {
        if (matched[index] != null && !matched[index]) {
            return false;
        }
        matched[index] = PARAM_PATTERN.matcher(var).find();
        return matched[index];
    }

    /**
     * Stores an interceptor class as the target and sets flags, singleTop and order. Patterns,
     * interceptors and the request code are left unchanged.
     */
    public DeepLink configureTarget(Class<? extends RouteInterceptor> targetClass, ContextFactory factory, int flags, boolean singleTop, int order) {
        this.targetClass = targetClass;
        this.factory = factory;
        this.flags = flags;
        this.singleTop = singleTop;
        this.order = order;
        return this;
    }

    public boolean isInterceptable() {
        return interceptable;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    /**
     * The checks short-circuit, so a failed scheme skips the host and path, and values already
     * added by earlier parts remain in the bundle.
     */
    public boolean matches(Uri uri, Bundle bundle) {
        return matchRoute(0, scheme, uri.getScheme(), bundle)
                && matchRoute(1, host, uri.getHost(), bundle)
                && matchRoute(2, pathPattern, uri.getPath(), bundle);
    }

    @Nullable
    public String[] getSegments() {
        return segments;
    }

    public int getOrder() {
        return order;
    }


    public Class<? extends RouteInterceptor>[] getInterceptors() {
        return interceptors;
    }

    /**
     * Sets the route name and provider along with target, factory, flags and order, leaving
     * patterns and singleTop unchanged.
     */
    public DeepLink configureRoute(Class<?> targetClass, ContextFactory factory, String routeName, RouteProvider<?> routeProvider, int flags, int order) {
        this.targetClass = targetClass;
        this.factory = factory;

        this.routeName = routeName;

        this.provider = routeProvider;
        this.flags = flags;
        this.order = order;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public Object getExtra() {
        return extra;
    }

    public DeepLink setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * The entry counts as valid when at least one of scheme, host or pathPattern passes
     * UriUtils.isValidString.
     */
    public boolean isValid() {
        return UriUtils.isValidString(scheme) || UriUtils.isValidString(host) || UriUtils.isValidString(pathPattern);
    }

}
