/*
 * Splits every id-based Android resource lookup between two resource tables. The superclass is
 * built from the base object's assets, display metrics and configuration, and a second Resources
 * is kept as target. Each overridden getter logs the id in hex, then asks isNonAppResource whether
 * target answers; otherwise the superclass, backed by base's assets, answers. getIdentifier is
 * routed by name and package through isForeignIdentifier instead. Display metrics, attribute
 * obtaining, bundle parsing and configuration updates always go to the superclass.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;

import java.io.IOException;
import java.io.InputStream;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.xmlpull.v1.XmlPullParserException;

public final class ResourcesWrapper extends Resources {
    /**
     * Second resource table, which answers the ids and identifier lookups that the routing
     * predicates send away from the superclass. It is set once in the constructor and never
     * replaced.
     */
    private final Resources target;

    /**
     * Both arguments are dereferenced or stored without checks. A null base fails at once, and a
     * null target fails on the first routed lookup.
     */
    public ResourcesWrapper(@NonNull Resources base,
                     @NonNull Resources target) {
        // The superclass shares base's AssetManager, so every super call resolves against base's
        // packages, using the metrics and configuration read from base here.
        super(base.getAssets(),
                base.getDisplayMetrics(),
                base.getConfiguration());
        this.target = target;
    }

    // Decides whether an identifier lookup is answered by the target resources.
    private static boolean isForeignIdentifier(String name, String defPackage) {
        // Target answers when either argument is null or empty, when the name lacks the expected
        // prefix, or when the package differs from the expected one. Only a non-empty name with
        // that prefix, paired with exactly that package, falls through to the superclass. The
        // isEmpty checks run first, so startsWith and equals never see null.
        return TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(defPackage) ||
                !name.startsWith(oOOOoOOO.oOOOoOOO(new byte[]{}, 248)) ||
                !lerq.oOOOoOOO(new byte[]{}, 96).equals(defPackage);
    }

    // Decides from the hex form of a resource id whether it is served by the target resources.
    private static boolean isNonAppResource(int id) {
        // Integer.toHexString drops leading zeros and renders negative ids as eight
        // two's-complement digits. For example, 0x0104000a becomes "104000a" while 0x7f010000
        // becomes "7f010000". The prefix test therefore runs on a constant lead-in plus those
        // variable-length digits. Any id whose combined string does not begin with the second
        // constant goes to target.
        return !(oOOOoOOO.oOOOoOOO(new byte[]{}, 107) + Integer.toHexString(id))
                .startsWith(oOOOoOOO.oOOOoOOO(new byte[]{}, 7));
    }

    @NonNull
    @Override
    public XmlResourceParser getAnimation(int id) {
        // Every id getter below follows this pattern: a debug log with the hex id, then the
        // routing test. The log is therefore written even when the lookup that follows throws
        // Resources.NotFoundException.
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 91), lerq.oOOOoOOO(new byte[]{}, 182) + Integer.toHexString(id));
        // A routed id never reaches the superclass. An id missing from target throws from target
        // rather than falling back to base.
        if (isNonAppResource(id)) return target.getAnimation(id);
        return super.getAnimation(id);
    }

    @Override
    public boolean getBoolean(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 183), oOOOoOOO.oOOOoOOO(new byte[]{}, 161) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getBoolean(id);
        return super.getBoolean(id);
    }

    @Override
    public int getColor(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 247), lerq.oOOOoOOO(new byte[]{}, 53) + Integer.toHexString(id));
        // The themeless getColor is deprecated on the superclass. The theme-aware overload further
        // down routes the same way.
        if (isNonAppResource(id)) return target.getColor(id);
        //noinspection deprecation
        return super.getColor(id);
    }

    @NonNull
    @RequiresApi(23)
    @Override
    public ColorStateList getColorStateList(int id, @Nullable Theme theme) {
        // The log call sits in a try block, so a failure while building or writing the message is
        // reported through LogManager.error and the colour lookup still proceeds.
        try {
            LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 87), lerq.oOOOoOOO(new byte[]{}, 193) + Integer.toHexString(id));
        } catch (Exception e) {
            LogManager.error(lerq.oOOOoOOO(new byte[]{}, 56), app.sdk.core.common.base.logbackend.LogHelper.getStackTraceString(e));
        }
        // The theme is forwarded unchanged to whichever side answers. This overload exists on
        // Resources only from API 23, hence the annotation.
        if (isNonAppResource(id)) return target.getColorStateList(id, theme);
        return super.getColorStateList(id, theme);
    }

    @Override
    public float getDimension(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 178), oOOOoOOO.oOOOoOOO(new byte[]{}, 26) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getDimension(id);
        return super.getDimension(id);
    }

    @Override
    public int getDimensionPixelOffset(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 254), lerq.oOOOoOOO(new byte[]{}, 223) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getDimensionPixelOffset(id);
        return super.getDimensionPixelOffset(id);
    }

    @Override
    public int getDimensionPixelSize(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 172), oOOOoOOO.oOOOoOOO(new byte[]{}, 48) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getDimensionPixelSize(id);
        return super.getDimensionPixelSize(id);
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        // Not routed: metrics always come from the superclass, meaning the values read from base
        // at construction or set later through updateConfiguration on this object.
        return super.getDisplayMetrics();
    }

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 48), oOOOoOOO.oOOOoOOO(new byte[]{}, 93) + Integer.toHexString(id));
        // Both sides use the deprecated themeless overload. Callers that need a theme should use
        // the two-argument getDrawable below, which routes the same way.
        if (isNonAppResource(id)) return target.getDrawable(id);
        return super.getDrawable(id);
    }

    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    public Drawable getDrawableForDensity(int id, int density) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 110), lerq.oOOOoOOO(new byte[]{}, 9) + Integer.toHexString(id));
        // Density is forwarded untouched; only the id decides which side answers.
        if (isNonAppResource(id)) return target.getDrawableForDensity(id, density);
        return super.getDrawableForDensity(id, density);
    }

    @RequiresApi(29)
    @Override
    public float getFloat(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 190), lerq.oOOOoOOO(new byte[]{}, 72) + Integer.toHexString(id));
        // getFloat exists on Resources only from API 29, and getFont below only from API 26.
        // Calling them on older platforms fails regardless of routing.
        if (isNonAppResource(id)) return target.getFloat(id);
        return super.getFloat(id);
    }

    @NonNull
    @RequiresApi(26)
    @Override
    public Typeface getFont(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 187), oOOOoOOO.oOOOoOOO(new byte[]{}, 199) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getFont(id);
        return super.getFont(id);
    }

    @Override
    public float getFraction(int id, int base, int pbase) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 232), lerq.oOOOoOOO(new byte[]{}, 135) + Integer.toHexString(id));
        // base and pbase are passed through unchanged; the chosen side scales the fraction with
        // them.
        if (isNonAppResource(id)) return target.getFraction(id, base, pbase);
        return super.getFraction(id, base, pbase);
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 16),
                oOOOoOOO.oOOOoOOO(new byte[]{}, 19) + name + lerq.oOOOoOOO(new byte[]{}, 132) + defPackage);
        // Routing here depends on the name and package strings, not on an id. A name resolved by
        // the superclass yields an id from base's table, yet later getters route that id purely by
        // its hex form.
        if (isForeignIdentifier(name, defPackage))
            return target.getIdentifier(name, defType, defPackage);
        return super.getIdentifier(name, defType, defPackage);
    }

    @NonNull
    @Override
    public int[] getIntArray(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 62), oOOOoOOO.oOOOoOOO(new byte[]{}, 253) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getIntArray(id);
        return super.getIntArray(id);
    }

    @Override
    public int getInteger(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 171), lerq.oOOOoOOO(new byte[]{}, 196) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getInteger(id);
        return super.getInteger(id);
    }

    @NonNull
    @Override
    public XmlResourceParser getLayout(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 183), oOOOoOOO.oOOOoOOO(new byte[]{}, 43) + Integer.toHexString(id));
        // The returned parser belongs to the side that opened it, and the caller is expected to
        // close it.
        if (isNonAppResource(id)) return target.getLayout(id);
        return super.getLayout(id);
    }

    @SuppressWarnings("deprecation")
    @Override
    public Movie getMovie(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 43), lerq.oOOOoOOO(new byte[]{}, 173) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getMovie(id);
        return super.getMovie(id);
    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 188), lerq.oOOOoOOO(new byte[]{}, 39) + Integer.toHexString(id));
        // The plural form is chosen by the answering side from its own configuration, so both
        // sides must agree on locale for consistent results.
        if (isNonAppResource(id)) return target.getQuantityString(id, quantity);
        return super.getQuantityString(id, quantity);
    }

    @NonNull
    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 144), oOOOoOOO.oOOOoOOO(new byte[]{}, 20) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getQuantityText(id, quantity);
        return super.getQuantityText(id, quantity);
    }

    @Override
    public String getResourceEntryName(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 133), lerq.oOOOoOOO(new byte[]{}, 162) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getResourceEntryName(id);
        // The four name getters route by id like the value getters. A name string therefore comes
        // from the same table that would serve the value.
        return super.getResourceEntryName(id);
    }

    @Override
    public String getResourceName(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 126), lerq.oOOOoOOO(new byte[]{}, 137) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getResourceName(id);
        return super.getResourceName(id);
    }

    @Override
    public String getResourcePackageName(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 56), oOOOoOOO.oOOOoOOO(new byte[]{}, 70) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getResourcePackageName(id);
        return super.getResourcePackageName(id);
    }

    @Override
    public String getResourceTypeName(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 165), oOOOoOOO.oOOOoOOO(new byte[]{}, 203) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getResourceTypeName(id);
        return super.getResourceTypeName(id);
    }

    @NonNull
    @Override
    public String getString(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 198), oOOOoOOO.oOOOoOOO(new byte[]{}, 41) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getString(id);
        return super.getString(id);
    }

    @NonNull
    @Override
    public String[] getStringArray(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 100), oOOOoOOO.oOOOoOOO(new byte[]{}, 138) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getStringArray(id);
        return super.getStringArray(id);
    }

    @NonNull
    @Override
    public CharSequence getText(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 255), lerq.oOOOoOOO(new byte[]{}, 168) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getText(id);
        return super.getText(id);
    }

    @NonNull
    @Override
    public CharSequence[] getTextArray(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 144), lerq.oOOOoOOO(new byte[]{}, 209) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getTextArray(id);
        return super.getTextArray(id);
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 125), lerq.oOOOoOOO(new byte[]{}, 22) + Integer.toHexString(id));
        // The void overloads fill the caller's TypedValue in place on exactly one side; nothing is
        // returned.
        if (isNonAppResource(id)) target.getValue(id, outValue, resolveRefs);
        else super.getValue(id, outValue, resolveRefs);
    }

    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 81), lerq.oOOOoOOO(new byte[]{}, 26) + Integer.toHexString(id));
        if (isNonAppResource(id)) target.getValueForDensity(id, density, outValue, resolveRefs);
        else super.getValueForDensity(id, density, outValue, resolveRefs);
    }

    @NonNull
    @Override
    public XmlResourceParser getXml(int id) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 105), oOOOoOOO.oOOOoOOO(new byte[]{}, 214) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.getXml(id);
        return super.getXml(id);
    }

    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        // Not routed: attribute arrays are always resolved by the superclass against base's
        // assets.
        return super.obtainAttributes(set, attrs);
    }

    @NonNull
    @Override
    public TypedArray obtainTypedArray(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 181), oOOOoOOO.oOOOoOOO(new byte[]{}, 102) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.obtainTypedArray(id);
        return super.obtainTypedArray(id);
    }

    @NonNull
    @Override
    public InputStream openRawResource(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 181), oOOOoOOO.oOOOoOOO(new byte[]{}, 10) + Integer.toHexString(id));
        // The stream is opened by the chosen side and must be closed by the caller.
        if (isNonAppResource(id)) return target.openRawResource(id);
        return super.openRawResource(id);
    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 146), lerq.oOOOoOOO(new byte[]{}, 5) + Integer.toHexString(id));
        if (isNonAppResource(id)) return target.openRawResourceFd(id);
        return super.openRawResourceFd(id);
    }

    @Override
    public void parseBundleExtra(String tagName, AttributeSet decode, Bundle outBundle
    ) throws XmlPullParserException {
        // Bundle parsing goes only to the superclass; target is never consulted, for either
        // overload.
        super.parseBundleExtra(tagName, decode, outBundle);
    }

    @Override
    public void parseBundleExtras(
            XmlResourceParser parser, Bundle outBundle
    ) throws IOException, XmlPullParserException {
        super.parseBundleExtras(parser, outBundle);
    }

    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // Only this object's configuration and metrics change; target keeps its own. After a
        // change, the two sides may resolve configuration-dependent values differently.
        super.updateConfiguration(config, metrics);
    }

    @RequiresApi(23)
    @Override
    public int getColor(int id, @Nullable Theme theme) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 74), lerq.oOOOoOOO(new byte[]{}, 133) + Integer.toHexString(id));
        // Theme-aware colour overload, routed the same way as the themeless getColor above.
        if (isNonAppResource(id)) return target.getColor(id, theme);
        return super.getColor(id, theme);
    }

    @Override
    public Drawable getDrawable(int id, @Nullable Theme theme) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 120), oOOOoOOO.oOOOoOOO(new byte[]{}, 31) + Integer.toHexString(id));
        // Theme-aware drawable load; the theme is handed to target or to the superclass unchanged.
        if (isNonAppResource(id)) return target.getDrawable(id, theme);
        return super.getDrawable(id, theme);
    }

    @Nullable
    @RequiresApi(21)
    @Override
    public Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 188), lerq.oOOOoOOO(new byte[]{}, 26) + Integer.toHexString(id));
        // Both density and theme pass through unchanged; the id alone picks the side.
        if (isNonAppResource(id)) return target.getDrawableForDensity(id, density, theme);
        return super.getDrawableForDensity(id, density, theme);
    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 56), lerq.oOOOoOOO(new byte[]{}, 218) + Integer.toHexString(id));
        // Format arguments are applied by whichever side supplies the plural pattern.
        if (isNonAppResource(id)) return target.getQuantityString(id, quantity, formatArgs);
        return super.getQuantityString(id, quantity, formatArgs);
    }

    @NonNull
    @Override
    public String getString(int id, Object... formatArgs) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 102), lerq.oOOOoOOO(new byte[]{}, 78) + Integer.toHexString(id));
        // Formatting happens on the chosen side after it resolves the pattern.
        if (isNonAppResource(id)) return target.getString(id, formatArgs);
        return super.getString(id, formatArgs);
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 228), oOOOoOOO.oOOOoOOO(new byte[]{}, 169) + Integer.toHexString(id));
        // def is returned by the chosen side when the id has no text there, so the fallback never
        // crosses to the other table.
        if (isNonAppResource(id)) return target.getText(id, def);
        return super.getText(id, def);
    }

    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        // This id only feeds the log and the routing test. Passing null as the package makes
        // isForeignIdentifier return true, so the id always comes from target.getIdentifier. If
        // target lacks the name, it returns 0, whose hex form "0" is tested like any other id.
        int id = getIdentifier(name, lerq.oOOOoOOO(new byte[]{}, 171), null);
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 169), lerq.oOOOoOOO(new byte[]{}, 195) + Integer.toHexString(id));
        // Both branches look up the value by name, not by the id above; only the choice of side
        // depends on that id.
        if (isNonAppResource(id)) target.getValue(name, outValue, resolveRefs);
        else super.getValue(name, outValue, resolveRefs);
    }

    @NonNull
    @Override
    public InputStream openRawResource(int id, TypedValue value) {
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 213), oOOOoOOO.oOOOoOOO(new byte[]{}, 96) + Integer.toHexString(id));
        // The TypedValue is filled by whichever side opens the stream, and the stream is the
        // caller's to close.
        if (isNonAppResource(id)) return target.openRawResource(id, value);
        return super.openRawResource(id, value);
    }

    @NonNull
    @Override
    public ColorStateList getColorStateList(int id) {
        try {
            // Unlike the other log calls, this message prefix is built from a non-empty byte
            // array. The surrounding try catches any failure from that construction, so the lookup
            // below still runs.
            LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 45),
                    lerq.oOOOoOOO(new byte[]{103, 2, 116, 58, 93, 15, 114, -85, -40, -64, -109, 126,
                            83, 85, 94, -70, 78, -20, 110, 59, -117, -66}, 88) + Integer.toHexString(id));
        } catch (Exception e) {
            LogManager.error(oOOOoOOO.oOOOoOOO(new byte[]{}, 117), app.sdk.core.common.base.logbackend.LogHelper.getStackTraceString(e));
        }
        // Themeless variant, routed like the themed overload above.
        if (isNonAppResource(id)) return target.getColorStateList(id);
        return super.getColorStateList(id);
    }
}
