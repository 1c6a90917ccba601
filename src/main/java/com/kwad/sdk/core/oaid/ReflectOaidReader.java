/*
 * Loads a class by name through reflection and invokes a named method with the Context as its only
 * argument, returning the result cast to String; a missing class, failed invocation or non-String
 * result is caught and yields "".
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;

import com.codec.text.StringUtil;
import com.kwad.sdk.utils.ReflectUtils;

import strings.runtime.support.decoding.impl.StringDecoder;

public final class ReflectOaidReader {
	private Context mContext;

	public ReflectOaidReader(Context context) {
		mContext = context;
	}

	public final String getOAID() {
		String oaid = "";
		try {

			Class clazz = ReflectUtils.forName(StringDecoder.decode(new byte[]{}, 163));
			// A null return from callMethod makes oaid null rather than "".
			oaid = (String) ReflectUtils.callMethod(clazz, StringDecoder.decode(new byte[]{}, 85), mContext);
			StringBuilder builder = new StringBuilder(StringUtil.decode(new byte[]{}, 78));
			builder.append(oaid);
		} catch (Exception e) {
		}

		return oaid;
	}
}
