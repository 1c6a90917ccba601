/*
 * Reports only the package name and app version name joined by fixed strings. It ignores the
 * enabled flag and returns empty strings for the user agent and prefix, so it adds no device
 * details.
 */
package com.kwad.sdk.core.deviceinfo;

import android.content.Context;

import com.kwad.sdk.utils.AppUtils2;

import obfuscation.strings.runtime.codec.impl.StringDecoder;

public final class PackageInfoProvider implements InfoProvider {
    @Override // com.kwad.sdk.core.deviceinfo.InfoProvider
    public final void setEnabled(boolean enabled) {
    }

    @Override // com.kwad.sdk.core.deviceinfo.InfoProvider
    public final String getUserAgent(Context context) {
        return "";
    }

    @Override // com.kwad.sdk.core.deviceinfo.InfoProvider
    public final String getInfoString(Context context) {
        // Unlike the collector, nothing is cached and nothing is caught, so a null context throws
        // here.
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 103)).append(context.getPackageName()).append(StringDecoder.decode(new byte[]{}, 54)).append(AppUtils2.getAppVersionName(context)).toString();
    }

    @Override // com.kwad.sdk.core.deviceinfo.InfoProvider
    public final String getPrefix() {
        return "";
    }
}
