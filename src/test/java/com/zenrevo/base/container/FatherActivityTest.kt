/*
 * Starts the container screen with no extras and checks that it was bound through data binding and
 * has a view model, then that it has started finishing.
 */
package com.zenrevo.base.container

import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FatherActivityTest {

    @Test
    fun containerBindsItsLayoutAndClosesWithoutAPageToShow() {
        val screen = Robolectric.buildActivity(FatherActivity::class.java).setup().get()
        // findBinding finds a binding only for a root that was inflated through data binding.
        assertNotNull(DataBindingUtil.findBinding<androidx.databinding.ViewDataBinding>(screen.binding.root))
        assertNotNull(screen.viewModel)
        // no page named in the intent: nothing to show, so the screen closes
        assertTrue(screen.isFinishing)
    }
}
