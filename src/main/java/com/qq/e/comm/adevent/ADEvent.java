/*
 * Carries an event type code and an untyped parameter array. getParam gives typed access to each
 * parameter and returns null instead of throwing when a value is missing, null or of the wrong
 * type.
 */
package com.qq.e.comm.adevent;

import com.kit.text.StringCipher;
import com.qq.e.comm.util.GDTLogger;

import sdk.util.strings.codec.runtime.StringDecoder;

public class ADEvent {

	public final int eventType;
	public final Object[] params;

	@SuppressWarnings("unchecked")
	public <T> T getParam(int i, Class<T> clazz) {
		if (clazz == null) {
			return null;
		}
		// An index past the end, or a null array, returns null without logging; only null entries
		// and type mismatches are logged.
		if (params != null && params.length > i) {
			Object p = params[i];
			if (p == null) {
				GDTLogger.e(StringCipher.decode(new byte[]{}, 146) + eventType);
				return null;
			}
			if (!clazz.isInstance(p)) {
				logError(StringDecoder.decode(new byte[]{}, 46) + eventType
						+ StringCipher.decode(new byte[]{}, 132) + clazz.getName()
						+ StringCipher.decode(new byte[]{}, 185)
						+ p.getClass().getName());
				return null;
			}
			return (T) p;
		}

		return null;
	}

	public <T> T getParam(Class<T> clazz) {
		return getParam(0, clazz);
	}

	public ADEvent(int eventType, Object... params) {
		this.eventType = eventType;
		this.params = params;
		// A type below 100 is still stored; this check only logs it.
		if (eventType < 100) {
			logError(StringDecoder.decode(new byte[]{}, 244) + eventType);
		}
	}

	/**
	 * 事件类型，小于100时会记录错误日志
	 * 
	 * @return event type
	 */
	public int getType() {
		return eventType;
	}

	public final void logError(String msg) {
		GDTLogger.e(msg);
	}

}
