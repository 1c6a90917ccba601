/*
 * Tests the OAID lookup through OaidWrapper and OaidServiceConnector. When the wrapper's own
 * service is unsupported, it reports the name and OAID of the provider it was built around.
 * SettingsOaidProvider reads that OAID from Settings.Global, so the test writes the value there
 * first. The second test feeds a reply Bundle to the connector's two connection objects and checks
 * which values each one keeps.
 */
package com.bytedance.dr.impl

import android.os.Bundle
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The OAID lookup (ByteDance device register helpers): without the vendor's newer service the
 * wrapper asks the older source, which reads the OAID from the system settings; the vendor
 * callbacks keep what a successful answer carries.
 */
@RunWith(RobolectricTestRunner::class)
class OaidWrapperTest {

    /**
     * The Robolectric application, whose content resolver backs the settings write and the
     * provider read.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun withoutTheNewServiceTheOlderSourceGivesTheSettingsOaid() {
        // The setting's name is hidden (""), so the value is stored under that name.
        Settings.Global.putString(context.contentResolver, "", "oaid-1")
        val older = SettingsOaidProvider(context)
        val wrapper = OaidWrapper(older)

        // support() being false is why getOaid and name below are expected to come from the older
        // provider.
        assertFalse(wrapper.support(context))
        assertEquals(older.name, wrapper.name)
        assertEquals("oaid-1", wrapper.getOaid(context).oaid)
    }

    @Test
    fun vendorCallbacksKeepOnlyASuccessfulAnswer() {
        val connector = OaidServiceConnector()
        val answer = Bundle().apply {
            putString("", "oaid-2")
        }

        // Result code 1 is sent first; the oaid field must still hold its empty start value
        // afterwards.
        connector.honorConnection.a(1, answer)
        assertEquals("", connector.honorConnection.oaid)

        // The same bundle sent again with 0 is the one expected to be stored.
        connector.honorConnection.a(0, answer)
        assertEquals("oaid-2", connector.honorConnection.oaid)

        // Bundle keys are unique, so this boolean replaces the string stored earlier under the
        // same key.
        answer.putBoolean("", true)
        connector.honorSecondaryConnection.a(0, answer)
        assertTrue(connector.honorSecondaryConnection.limitAdTracking)
    }
}
