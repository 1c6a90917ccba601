/*
 * Checks BaseBindingFragment through a subclass that only counts onFirstVisible calls. Adding it
 * with commitNow runs its lifecycle at once. After that, its view must be the root of a
 * LoadingLaunchBinding built from the first type argument, its viewModel must be a BaseViewModel,
 * and onFirstVisible must have been called exactly once.
 */
package app.ui.base2

import androidx.fragment.app.FragmentActivity
import app.ui.loading.screen.binding.LoadingLaunchBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseBindingFragmentTest {

    /**
     * The type arguments pick the binding and view-model classes the base creates. The counter
     * records each first-visible callback.
     */
    class LoadingScreenProbe : BaseBindingFragment<LoadingLaunchBinding, BaseViewModel>() {
        var firstVisible = 0
        override fun onFirstVisible() { firstVisible++ }
    }

    @Test
    fun bindingIsInflatedFromItsTypeArgumentAndTheFragmentBecomesVisibleOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LoadingScreenProbe()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // the binding's static inflate(LayoutInflater, ViewGroup, boolean) was found by its parameter types
        assertSame(fragment.binding.root, fragment.view)
        assertTrue(fragment.viewModel is BaseViewModel)
        // Exactly once: a repeat call during the lifecycle would make this 2.
        assertTrue(fragment.firstVisible == 1)
    }
}
