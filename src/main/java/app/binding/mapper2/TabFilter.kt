/*
 * Drops disabled tab services from a list and hands each enabled service its fragment, logging a
 * warning before the pass, one for each disabled tab, and one after the pass. filterEnabled and
 * attachFragments are independent, and attachFragments checks isEnabled itself.
 */
package app.binding.mapper2

import androidx.fragment.app.Fragment
import app.binding.mapper2.base.BaseTabService
import app.databinding.LogBackend
import com.k.y.StringCipher
import util.StringDecoder

object TabFilter {
    private val storedText = StringCipher.decode(byteArrayOf(), 243)

    fun filterEnabled(tabs: List<BaseTabService>): List<BaseTabService> {
        val result = tabs.toMutableList()
        // Removing through the iterator instead of the list avoids a
        // ConcurrentModificationException. Because the copy above is filtered, the caller's list
        // stays unchanged and the kept tabs stay in their original order.
        val it = result.iterator()
        while (it.hasNext()) {
            val tab = it.next()
            if (!tab.isEnabled()) {
                it.remove()
            }
        }
        return result
    }

    fun attachFragments(tabs: List<BaseTabService>) {
        LogBackend.logWarning(
            StringCipher.decode(byteArrayOf(), 18),
            StringCipher.decode(byteArrayOf(), 58)
        )
        for (tab in tabs) {
            if (!tab.isEnabled()) {
                LogBackend.logWarning(
                    StringCipher.decode(byteArrayOf(), 74),
                    StringCipher.decode(byteArrayOf(), 70) + tab.getName() +
                            StringDecoder.decode(byteArrayOf(), 141)
                )
                continue
            }

            // A throwing createFragment does not stop the loop: the stack trace is printed and
            // that tab gets null instead.
            val fragment: Fragment? = try {
                tab.createFragment()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            tab.setFragment(fragment)
        }

        LogBackend.logWarning(
            StringDecoder.decode(byteArrayOf(), 189),
            StringDecoder.decode(byteArrayOf(), 37)
        )
    }
}
