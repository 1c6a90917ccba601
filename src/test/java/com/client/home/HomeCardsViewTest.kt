/*
 * Checks that tapping a card in HomeCardsView starts the page its route names, passing the card's
 * colour and page kind as extras. The test first loads DRouter's host route table and inserts,
 * through reflection, an activity route to FragmentHostActivity. The key is built the same way the
 * router builds lookup keys. The view is then attached to a real FragmentActivity, and the main
 * looper is idled until the cards are bound. Robolectric records the tapped card's startActivity
 * without launching anything.
 */
package com.client.home

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.databinding8.launcher.DialogLauncher
import app.request.options.ArgumentType
import app.ui.binding.panel.SixChildLayoutBinding
import app.ui.feature.home.model.settings.SettingsType
import com.app.screen.FragmentHostActivity
import com.didi.drouter.store.RouterMeta
import com.didi.drouter.store.RouterStore
import com.didi.drouter.utils.TextUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feature cards: a card's tap opens the page its route names, handing it the card's colour and page kind. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsViewTest {

    @Test
    fun cardTapOpensItsPageWithColourAndKind() {
        // The cards' routes are hidden strings (""): name a page under that key, as the decoded route would.
        RouterStore.checkAndLoad(RouterStore.HOST, false)
        // routerMetas is private and static (read with a null receiver), so reflection is the only
        // way to add a route.
        val metas = RouterStore::class.java.getDeclaredField("routerMetas").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (metas.get(null) as MutableMap<String, Any>)[TextUtils.getStandardRouterKey(Uri.parse(""))] =
            RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "", FragmentHostActivity::class.java, null, null, null, 0, 0, false)

        // A plain FragmentActivity is enough as the view's context and as the activity whose
        // started intents are recorded.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cards = HomeCardsView(activity)
        activity.setContentView(cards)
        // Runs posted main-looper work so the card layout and its bindings exist before the first
        // child is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The first child must carry a SixChildLayoutBinding; the !! fails the test at once if it
        // has none.
        val binding = cards.getChildAt(0).let { androidx.databinding.DataBindingUtil.getBinding<SixChildLayoutBinding>(it) }!!

        binding.secondChild.root.performClick()

        // nextStartedActivity removes and returns the earliest recorded intent, or null if the tap
        // started nothing.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, opened.component!!.className)
        assertEquals(SettingsType.Fallback.color, opened.getIntExtra(DialogLauncher.KEY_COLOR, 0))
        // The page kind is read back as a Serializable extra and compared with
        // ArgumentType.FRAGMENT.
        assertEquals(ArgumentType.FRAGMENT, opened.getSerializableExtra(""))
    }
}
