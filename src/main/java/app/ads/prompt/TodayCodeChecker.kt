package app.ads.prompt

import app.common.config.CodeConfig
import com.s.g.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TodayCodeChecker {

    // The valid code is a fixed prefix, today's formatted date and a fixed suffix.
    fun isValidForToday(code: String): Boolean {
        val dateFormat = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 165),
            Locale.getDefault()
        )
        val today = dateFormat.format(Date())

        return code == (CodeConfig.codePrefix() + today + CodeConfig.codeSuffix())
    }
}
