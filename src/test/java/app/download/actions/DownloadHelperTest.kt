/*
 * Pins getFileNameFromUrl as the text after the last slash, cut at the query's question mark. A
 * trailing slash or an empty string therefore yields an empty name.
 */
package app.download.actions

import app.download.actions.DownloadHelper.getFileNameFromUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadHelperTest {

    // A download is saved under the URL's last path segment, without its query string.
    @Test
    fun fileNameIsLastPathSegmentWithoutQuery() {
        assertEquals("app.apk", "https://host/a/b/app.apk?from=web&x=1".getFileNameFromUrl())
        assertEquals("app.apk", "https://host/a/app.apk".getFileNameFromUrl())
        assertEquals("", "https://host/a/".getFileNameFromUrl())
        assertEquals("", "".getFileNameFromUrl())
    }
}
