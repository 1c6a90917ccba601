/*
 * Maps a URL to a cache file name: the MD5 of a normalised URL, followed by a separator and a
 * short extension when there is one. Normalising applies only to URLs with one of two prefixes and
 * a host ending in a given suffix. For those it drops two named query parameters, so links that
 * differ only in them share one cache file.
 */
package com.kwad.sdk.core.videocache.limit;

import android.net.Uri;
import android.text.TextUtils;

import com.codec.strings.util;
import com.kwad.sdk.utils.Md5Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import protect.strings.runtime.cipher.core.StringDecoder;

public final class UrlFileNameGenerator implements FileNameGenerator {
  private static String normalizeUrl(String str) {
    if (str.startsWith(StringDecoder.decode(new byte[]{}, 154))
        || str.startsWith(util.decode(new byte[]{}, 89))) {
      Uri parse = Uri.parse(str);
      if (parse.getHost() != null
          && parse.getHost().endsWith(StringDecoder.decode(new byte[]{}, 133))) {
        Uri.Builder buildUpon = parse.buildUpon();
        Map hashMap = new HashMap();
        // Values are copied out before clearQuery so the kept parameters can be added back; a
        // repeated name keeps only its first value.
        if (parse.isHierarchical()) {
          Set<String> queryParameterNames = parse.getQueryParameterNames();
          for (String str2 : queryParameterNames) {
            hashMap.put(str2, parse.getQueryParameter(str2));
          }
          buildUpon.clearQuery();
          for (String str22 : queryParameterNames) {
            if (!(StringDecoder.decode(new byte[]{}, 128).equals(str22)
                || util.decode(new byte[]{}, 67).equals(str22) || str22 == null)) {
              buildUpon.appendQueryParameter(str22, (String) hashMap.get(str22));
            }
          }
        }
        return buildUpon.toString();
      }
    }
    return str;
  }

  private static String getExtension(String str) {
    int lastIndexOf = str.lastIndexOf('.');
    int lastIndexOf2 = str.lastIndexOf('/');
    // Kept only if the last dot comes after the last slash with at most four characters following
    // it. For "a/b.mp4" the dot at 3 gives 9 > 7, so the extension is "mp4".
    return (lastIndexOf == -1 || lastIndexOf <= lastIndexOf2 || lastIndexOf + 2 + 4 <= str
        .length()) ? "" : str.substring(
        lastIndexOf + 1);
  }

  @Override
  public final String generate(String str) {
    String normalizeUrl = normalizeUrl(str);
    String extension = getExtension(normalizeUrl);
    String hash = Md5Utils.md5(normalizeUrl);
    // A URL with no usable extension gets the bare hash.
    if (TextUtils.isEmpty(extension)) {
      return hash;
    }
    return hash + util.decode(new byte[]{}, 188) + extension;
  }
}
