/*
 * Holds the metadata for one APK download and defines its identity by app id, md5 and version
 * together. equals and hashCode use those same three fields, so equal instances always hash alike
 * in sets and maps. isValid gates use on four required text fields, and toString prints every
 * field for logging.
 */
package com.kwad.sdk.download.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.codec.text.TextDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.StringUtils;

import shield.strings.codec.runtime.core.StringDecoder;

@KsJson
public class ApkDownloadInfo extends JsonModel {
    public String appId;
    public String appName;
    public String appIconUrl;
    public long fileSize;
    public String packageUrl;
    public String version;
    public String md5;
    public int loadType;
    public int packageType;
    public boolean autoInstall;

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Two infos are equal only when appId, md5 and version all match by StringUtils.isEquals;
     * name, URLs, size and the flags are ignored, so a record with a new icon URL still equals the
     * old one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApkDownloadInfo that = (ApkDownloadInfo) o;
        return StringUtils.isEquals(appId, that.appId) &&
                StringUtils.isEquals(md5, that.md5) &&
                StringUtils.isEquals(version, that.version);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, joined with decoded separators;
        // StringBuilder writes a null field as the text "null", so the joined text stays non-empty
        // even when the fields are unset.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(appId);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, 4));
        stringBuilder.append(md5);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, 215));
        stringBuilder.append(version);
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            return super.hashCode();
        }
        return stringBuilder.toString().hashCode();
    }

    /**
     * 校验 ApkDownloadInfo 实体类的参数是否合法
     *
     * @return 是否合法
     */
    public final boolean isValid() {
        // Requires appId, packageUrl, version and appName to be non-null and non-empty; md5, icon
        // URL, size and the flags are not checked, so a record with fileSize 0 still passes.
        return !TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(packageUrl)
                && !TextUtils.isEmpty(version)
                && !TextUtils.isEmpty(appName);
    }

    @Override
    @NonNull
    public String toString() {
        // Concatenates every field, each after a decoded label, wraps text fields in single quotes
        // and ends with a closing brace.
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 184) + appId + '\'' + TextDecoder.decode(new byte[]{}, 254) + appName + '\'' + TextDecoder.decode(new byte[]{}, 99) + appIconUrl + '\'' +
                TextDecoder.decode(new byte[]{}, 71) + fileSize +
                StringDecoder.decode(new byte[]{}, 71) + packageUrl + '\'' +
                TextDecoder.decode(new byte[]{}, 154) + version + '\'' +
                StringDecoder.decode(new byte[]{}, 34) + md5 + '\'' +
                TextDecoder.decode(new byte[]{}, 219) + loadType +
                TextDecoder.decode(new byte[]{}, 142) + packageType +
                TextDecoder.decode(new byte[]{}, 53) + autoInstall +
                '}');
        return sb.toString();
    }
}
