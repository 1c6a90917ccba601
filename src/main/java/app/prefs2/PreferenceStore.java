/*
 * Declares a typed key-value store with put, get, remove and clear operations for primitives,
 * strings, byte arrays, serializable and parcelable values, where most getters take a fallback
 * default. The nested helper class forwards calls to those getters. When bit 2 of a mask is set,
 * it substitutes a zero, false or empty default. It rejects any call whose trailing object is
 * non-null.
 */
package app.prefs2;

import android.os.Parcelable;

import app.text.codec.bytes.impl.ByteStringDecoder;
import com.strings.codec.StringDecoder;

import java.io.Serializable;

/**
 * Key-value store for typed values.
 */
public interface PreferenceStore {
	float getFloat( String key, float default1 );

	void putString4( String key, String value );

	void putBoolean4( String key, boolean value );

	void putLong4( String key, long value );

	<T extends Serializable> T getSerializable( String key, Class<T> cls );

	void putSerializable( String key, Serializable value );

	void putFloat4( String key, float value );

	void putInt4( String key, int value );

	String getString( String key, String default1 );

	void putBytes( String key, byte[] value );

	double getDouble( String key, double default1 );

	/**
	 * Unlike the primitive and string getters, this one takes no default value parameter.
	 */
	byte[] getBytes( String key );

	<T extends Parcelable> T getParcelable( String key, Class<T> class1 );

	void putParcelable( String key, Parcelable value );

	int getInt( String key, int default1 );

	void remove( String key );

	void clear3();

	void putDouble( String key, double value );

	long getLong( String key, long default1 );

	boolean getBoolean( String key, boolean default1 );

	/**
	 * Helpers applying default values to the getters when the corresponding mask bit is set.
	 */
	final class PreferenceStoreDefaultImpls {
		/**
		 * Mask bit 2 selects the empty string as default, so mask 2 turns getString(store, "k",
		 * "x", 2, null) into store.getString("k", "").
		 */
		public static String getString( PreferenceStore receiver$0, String str, String str2, int i, Object obj ) {
			// A non-null trailing object makes the call throw UnsupportedOperationException
			// instead of reading the store.
			if( obj == null ) {
				if( ( i & 2 ) != 0 ) {
					str2 = "";
				}
				return receiver$0.getString( str, str2 );
			}
			throw new UnsupportedOperationException( StringDecoder.decode( new byte[ 0 ], 116 ) );
		}

		public static boolean getBoolean( PreferenceStore receiver$0, String str, boolean z, int i, Object obj ) {
			if( obj == null ) {
				if( ( i & 2 ) != 0 ) {
					z = false;
				}
				return receiver$0.getBoolean( str, z );
			}
			throw new UnsupportedOperationException( ByteStringDecoder.decode( new byte[ 0 ], 35 ) );
		}

		/**
		 * Here the mask is the fourth argument, so getInt(store, "k", 7, 0, null) reads with
		 * default 7, while mask 2 or 3 reads with 0; other bits are ignored.
		 */
		public static int getInt( PreferenceStore receiver$0, String str, int i, int i2, Object obj ) {
			if( obj == null ) {
				if( ( i2 & 2 ) != 0 ) {
					i = 0;
				}
				return receiver$0.getInt( str, i );
			}
			throw new UnsupportedOperationException( ByteStringDecoder.decode( new byte[ 0 ], 73 ) );
		}

		public static long getLong( PreferenceStore receiver$0, String str, long j, int i, Object obj ) {
			if( obj == null ) {
				if( ( i & 2 ) != 0 ) {
					j = 0;
				}
				return receiver$0.getLong( str, j );
			}
			throw new UnsupportedOperationException( StringDecoder.decode( new byte[ 0 ], 47 ) );
		}

		/**
		 * Follows the same pattern for double, where mask bit 2 forces the default to 0.0 before
		 * delegating.
		 */
		public static double getDouble( PreferenceStore receiver$0, String str, double d, int i, Object obj ) {
			if( obj == null ) {
				if( ( i & 2 ) != 0 ) {
					d = 0.0d;
				}
				return receiver$0.getDouble( str, d );
			}
			throw new UnsupportedOperationException( ByteStringDecoder.decode( new byte[ 0 ], 238 ) );
		}

		public static float getFloat( PreferenceStore receiver$0, String str, float f, int i, Object obj ) {
			if( obj == null ) {
				if( ( i & 2 ) != 0 ) {
					f = 0.0f;
				}
				return receiver$0.getFloat( str, f );
			}
			throw new UnsupportedOperationException( StringDecoder.decode( new byte[ 0 ], 9 ) );
		}
	}
}
