/*
 * Reads an identifier from a content provider. getOAID queries a fixed content URI with no
 * projection or selection and takes the named column of the first row. It returns "" when the
 * query yields null, has no rows, or throws, and closes the cursor in finally on every path.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.codec.text.StringUtil;

public final class CursorOaidReader {
	private Context mContext;

	public CursorOaidReader(Context context) {
		mContext = context;
	}

	public final String getOAID() {
		String oaid = "";
		Cursor cursor = null;
		try {
			Uri contentUri = Uri.parse(StringUtil.decode(new byte[]{}, 170));
			cursor = mContext.getContentResolver().query(contentUri, null, null, null, null);
			if (null == cursor) {
				return oaid;
			}
			// Only the first row is read; any later rows are ignored.
			if (cursor.moveToNext()) {
				oaid = cursor.getString(cursor.getColumnIndex(StringUtil.decode(new byte[]{}, 16)));
				StringBuilder builder = new StringBuilder(StringUtil.decode(new byte[]{}, 186));
				builder.append(oaid);
			}
		} catch (Exception e) {
		} finally {
			// Also reached after the early null return, in which case closeQuietly receives null.
			com.kwad.sdk.crash.utils.IoUtils.closeQuietly(cursor);

		}



		return oaid;

	}



}
