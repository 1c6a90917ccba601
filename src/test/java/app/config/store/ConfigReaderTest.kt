package app.config.store

import ad.config.model.AppConfig as SwitchConfig
import app.data.api.response.wrapper.result.ApiResponse
import app.net.api.coroutine.SessionRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's app config, parsed from made-up JSON, as ConfigReader and PrefsReader read it. */
@RunWith(RobolectricTestRunner::class)
class ConfigReaderTest {

    private fun parse(json: String): ApiResponse<AppConfig> =
        Gson().fromJson(json, object : TypeToken<ApiResponse<AppConfig>>() {}.type)

    @Test
    fun paramsOfAcceptedConfigAreReadWithTheirTypes() {
        val response = parse(
            """{"code":200,"status":"ok","data":{"trackCtr":3,"params":{
               "n":"42","flag":"1","off":"0","bad":"x4","list":"1, 2,x ,7","ratio":"0.5",
               "names":"[\"a\",\"b\"]"}}}"""
        )
        assertTrue(SessionRepository.getInstance().saveAppConfig(response))

        assertEquals(3, ConfigReader.getCurrentConfig()!!.trackCounter)
        assertEquals(42, ConfigReader.getInt("n", 7))
        assertEquals(7, ConfigReader.getInt("bad", 7))
        assertEquals(7, ConfigReader.getInt("missing", 7))
        assertTrue(ConfigReader.getBoolean("flag", false))
        assertFalse(ConfigReader.getBoolean("off", true))
        assertTrue(ConfigReader.getBoolean("missing", true))
        assertArrayEquals(intArrayOf(1, 2, 0, 7), ConfigReader.getIntArray("list"))
        assertEquals(0, ConfigReader.getIntArray("missing").size)
        assertEquals(0.5f, PrefsReader.getFloatValue("ratio"), 0f)
        assertEquals(9L, PrefsReader.getLongValue("bad", 9L))
        assertEquals(listOf("a", "b"), PrefsReader.parseStringList("names"))
        assertNull(PrefsReader.parseStringList("missing"))
    }

    @Test
    fun failedAnswerDoesNotReplaceTheHeldConfig() {
        val repository = SessionRepository.getInstance()
        assertTrue(repository.saveAppConfig(parse("""{"code":200,"data":{"params":{"n":"5"}}}""")))

        assertFalse(repository.saveAppConfig(parse("""{"code":500,"message":"down","data":{"params":{"n":"6"}}}""")))
        assertFalse(repository.saveAppConfig(parse("""{"code":200}""")))

        assertEquals(5, ConfigReader.getInt("n", 0))
    }

    @Test
    fun messageConfigReadsItsSlotKeys() {
        val config = parse("""{"code":200,"data":{"msgCfg":{"s1":"feed","t1":"list"}}}""").data!!.messageConfig
        assertEquals("feed", config.primaryAdSlot)
        assertEquals("list", config.secondaryAdSlot)
    }

    @Test
    fun configBlocksReadTheirKeys() {
        val config = parse("""{"code":200,"data":{"a":{"tool":"t"},"d":{"r1":"top","q1":[{}]}}}""").data!!
        assertEquals("t", config.primary.tool)
        assertEquals("top", config.secondary.title)
        assertTrue(config.secondary.hasItems())
    }

    @Test
    fun cSwitchDefaultFollowsTheCSwitch() {
        assertFalse(Gson().fromJson("""{"c_enable":"1"}""", SwitchConfig::class.java).isCEnableDefault())
    }
}
