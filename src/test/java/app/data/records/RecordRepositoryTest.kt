/*
 * Checks that storing the first record fails with Room's IllegalArgumentException about an empty
 * name; runBlocking lets the test wait for the insert call.
 */
package app.data.records

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordRepositoryTest {

    // The work log's database name (like the generated table SQL in AppDatabase_Impl/WorkLogDaoImpl)
    // is a hidden string (""): Room refuses to open a file database without a name, so the first
    // call answers with that error instead of storing the record.
    @Test
    fun theWorkLogCannotOpenUnderTheHiddenDatabaseName() = runBlocking {
        try {
            RecordRepository.insert(NoteEntry().apply { name = "first" })
            // fail() throws an AssertionError, which the catch below does not take, so reaching it
            // fails the test.
            fail()
        } catch (e: IllegalArgumentException) {
            // Only this part of the message is matched, so other wording around it does not
            // matter.
            assertTrue(e.message!!.contains("empty name"))
        }
    }
}
