/*
 * Asks a content provider for an identifier through its call method and keeps it only when the
 * returned bundle reports status code zero. Above API 17 it acquires a ContentProviderClient for
 * the URI, calls it, then frees it. That uses close on API 24 and later, where close exists, and
 * release below that. Older levels call through the ContentResolver directly. A missing bundle, a
 * nonzero code or any exception gives "".
 */
package com.kwad.sdk.core.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.codec.text.StringUtil;

import strings.runtime.support.decoding.impl.StringDecoder;

public final class ProviderOaidReader {

	private Context mContext;

	public ProviderOaidReader(Context context) {
		mContext = context;
	}

	public final String getOAID() {
		String oaid = "";
		try {

			Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 228));
			int currentSDKVersion = Build.VERSION.SDK_INT;
			Bundle bundle;
			if (currentSDKVersion > Build.VERSION_CODES.JELLY_BEAN_MR1) {
				ContentProviderClient contentProviderClient = mContext.getContentResolver().acquireContentProviderClient(uri);
				// If no provider matches the URI, the client is null, this call throws, and the
				// outer catch leaves oaid as "".
				bundle = contentProviderClient.call(StringDecoder.decode(new byte[]{}, 60), null, null);
				if (currentSDKVersion >= Build.VERSION_CODES.N) {
					contentProviderClient.close();
				} else {
					contentProviderClient.release();
				}
			} else {
				bundle = mContext.getContentResolver().call(uri, StringUtil.decode(new byte[]{}, 151), null, null);
			}
			if (bundle != null) {
				// The default of -1 applies when the key is absent, so a bundle without a status
				// code counts as a failure.
				int result = bundle.getInt(StringUtil.decode(new byte[]{}, 141), -1);
				if (result == 0) {
					oaid = bundle.getString(StringUtil.decode(new byte[]{}, 173));
				}
				String statusInfo = bundle.getString(StringUtil.decode(new byte[]{}, 31));
				StringBuilder builder = new StringBuilder(StringUtil.decode(new byte[]{}, 94));
				builder.append(oaid);
				builder.append(StringDecoder.decode(new byte[]{}, 227));
				builder.append(statusInfo);
			}
		} catch (Exception e) {

		}

		return oaid;

	}

}
