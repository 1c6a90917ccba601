package com.kwad.sdk.core.oaid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

// The provider lookup reads the OAID from the provider's cursor.
@RunWith(RobolectricTestRunner.class)
public class ContentProviderOaidFetcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsTheOaidFromTheFirstColumn() {
        // The provider's address and column name are hidden (""), so the cursor answers any query.
        shadowOf(context.getContentResolver()).setCursor(new BaseCursor() {
            @Override public boolean isClosed() { return false; }
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String columnName) { return 0; }
            @Override public String getString(int columnIndex) { return columnIndex == 0 ? "oaid-1" : null; }
            @Override public int getInt(int columnIndex) { return 0; }
            @Override public long getLong(int columnIndex) { return 0L; }
        });

        assertEquals("oaid-1", new ContentProviderOaidFetcher(context).getOAID());
    }
}
