package app.battery

import com.common.crypto.StringCipher
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 高精度十进制计算工具类
 * 基于BigDecimal实现小数运算
 */
object DecimalCalculator {

    /**
     * 两个小数相乘
     * @param num1 被乘数
     * @param num2 乘数
     * @return 相乘结果（Double类型）
     */
    fun multiply(num1: Double?, num2: Double?): Double {
        val bd1 = BigDecimal(num1!!.toString())
        val bd2 = BigDecimal(num2!!.toString())
        return bd1.multiply(bd2).toDouble()
    }

    /**
     * 两个小数相除（支持指定保留小数位数）
     * @param num1 被除数
     * @param num2 除数
     * @param scale 保留小数位数（默认2位）
     * @return 相除结果（Double类型）
     */
    @JvmOverloads
    fun divide(num1: Double?, num2: Double?, scale: Int = 2): Double {
        if (scale < 0) {
            throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), 146).toString())
        }
        val bd1 = BigDecimal(num1!!.toString())
        val bd2 = BigDecimal(num2!!.toString())
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).toDouble() // 四舍五入
    }
}
