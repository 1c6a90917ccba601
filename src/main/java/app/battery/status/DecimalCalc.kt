package app.battery.status

import app.core.text.codec.strings.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode

object DecimalCalc {
    fun multiply(value1: Double?, value2: Double?): Double {
        return BigDecimal(value1!!.toString()).multiply(BigDecimal(value2!!.toString())).toDouble()
    }

    @JvmOverloads
    fun divide(value1: Double?, value2: Double?, scale: Int = 2): Double {
        if (scale < 0) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 175).toString())
        }
        return BigDecimal(value1!!.toString()).divide(BigDecimal(value2!!.toString()), scale, RoundingMode.HALF_UP).toDouble()
    }
}
