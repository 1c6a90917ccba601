/*
 * Keeps a lazily created map of services keyed by strings, plus key constants produced by two
 * decoders when the object is first initialized. Callers register with put2 and fetch with get2;
 * navigate instead asks ARouter to build and resolve a path. joinPaths concatenates path pieces,
 * dropping null or empty ones and trimming one trailing character from a piece that ends with a
 * decoded suffix.
 */
package app.registry

import app.base.util.text.codec.TextDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.s.g.StringDecoder

object ServiceRegistry {
    // 基础容器
    val store by lazy { mutableMapOf<String, Any>() }

    /**
     * Each key is computed once, in declaration order, during object initialization.
     */
    @JvmField val keyAlpha = StringDecoder.decode(byteArrayOf(), 181)
    @JvmField val keyBeta = StringDecoder.decode(byteArrayOf(), 24)
    @JvmField val keyGamma = StringDecoder.decode(byteArrayOf(), 141)
    @JvmField val keyDelta = TextDecoder.decode(byteArrayOf(), 211)
    @JvmField val keyEpsilon = StringDecoder.decode(byteArrayOf(), 222)
    @JvmField val keyZeta = TextDecoder.decode(byteArrayOf(), 197)
    @JvmField val keyEta = StringDecoder.decode(byteArrayOf(), 129)
    @JvmField val keyTheta = StringDecoder.decode(byteArrayOf(), 6)
    @JvmField val keyIota = TextDecoder.decode(byteArrayOf(), 178)
    @JvmField val keyKappa = TextDecoder.decode(byteArrayOf(), 150)
    @JvmField val keyLambda = StringDecoder.decode(byteArrayOf(), 211)
    @JvmField val keyMu = TextDecoder.decode(byteArrayOf(), 35)
    @JvmField val keyNu = TextDecoder.decode(byteArrayOf(), 122)
    @JvmField val keyXi = StringDecoder.decode(byteArrayOf(), 158)
    @JvmField val keyOmicron = StringDecoder.decode(byteArrayOf(), 104)
    @JvmField val keyPi = StringDecoder.decode(byteArrayOf(), 124)
    @JvmField val keyRho = StringDecoder.decode(byteArrayOf(), 23)
    @JvmField val keySigma = TextDecoder.decode(byteArrayOf(), 191)
    @JvmField val keyTau = TextDecoder.decode(byteArrayOf(), 154)
    @JvmField val keyUpsilon = TextDecoder.decode(byteArrayOf(), 51)
    @JvmField val keyPhi = TextDecoder.decode(byteArrayOf(), 2)
    @JvmField val keyChi = TextDecoder.decode(byteArrayOf(), 141)
    @JvmField val keyPsi = TextDecoder.decode(byteArrayOf(), 90)
    @JvmField val keyOmega = StringDecoder.decode(byteArrayOf(), 195)
    @JvmField val keyAlphaTwo = StringDecoder.decode(byteArrayOf(), 67)
    @JvmField val keyBetaTwo = StringDecoder.decode(byteArrayOf(), 7)
    @JvmField val keyGammaTwo = StringDecoder.decode(byteArrayOf(), 247)
    @JvmField val keyIotaTwo = StringDecoder.decode(byteArrayOf(), 148)
    @JvmField val keyEpsilonTwo = StringDecoder.decode(byteArrayOf(), 220)
    @JvmField val keyZetaTwo = TextDecoder.decode(byteArrayOf(), 227)

    // 注册服务
    fun <T : Any> put2(key: String, service: T) {
        store[key] = service
    }

    // 导航获取
    fun <T: Any> navigate(path:String): T{
        // The cast to T is unchecked because of erasure, so a wrong type only fails where the
        // caller uses the result.
        return Router.getInstance().build(path).navigation() as T
    }

    // 直接获取
    fun <T: Any> get2(key:String):T{
        // Like navigate, this cast is unchecked, so asking for the wrong T is not caught here.
        return store[key] as T
    }

    // 拓展路径
    fun joinPaths(vararg paths: String?): String {
        // No arguments give an empty string, the same result as passing only null or empty pieces.
        if (paths.isEmpty()) return ""

        return buildString {
            paths.forEach { path ->
                if (!path.isNullOrEmpty()) {
                    // 以指定后缀结尾且长度大于 1 时，去掉最后一个字符
                    val cleanPath = if (path.endsWith(TextDecoder.decode(byteArrayOf(), 47)) && path.length > 1) {
                        path.subSequence(0, path.length - 1)
                    } else {
                        path
                    }
                    append(cleanPath)
                }
            }
        }
    }
}
