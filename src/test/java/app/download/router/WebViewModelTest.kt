/*
 * Drives WebViewModel on an inflated FragmentWebBinding and calls the WebViewClient it installs
 * directly through Robolectric's WebView shadow. An error followed by a finished load shows the
 * retry button, and loadCurrentUrl reloads the posted address and hides the button again. Back
 * navigation follows the WebView's canGoBack, and shouldOverrideUrlLoading depends on the filter
 * flag and on allowedSchemes. JUnit builds a fresh activity and model for each test.
 */
package app.download.router

import android.os.Looper
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import app.download.databinding.FragmentWebBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page's view model on the page's own layout: loading, failure and retry, back, and which links the page follows. */
@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val model = WebViewModel()

    /** The page as WebPageFragment sets it up (no handler service: its route is hidden). */
    private fun page(filterLinks: Boolean = false): FragmentWebBinding {
        // Setting the lifecycle owner before the model lets the binding observe the model's values
        // as they change.
        val binding = FragmentWebBinding.inflate(activity.layoutInflater, null, false)
        binding.lifecycleOwner = activity
        binding.setViewModel(model)
        model.configureWebView(binding.webView, "", null, filterLinks)
        return binding
    }

    /**
     * Runs posted main-looper work, then pushes pending binding changes to the views. Without both
     * steps, visibility would be read stale.
     */
    private fun settle(binding: FragmentWebBinding) {
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
    }

    @Test
    fun failedLoadShowsRetryWhichReloadsTheHandedAddress() {
        val binding = page()
        val web = binding.webView
        val url = "http://localhost/help"
        model.postUrl(url)
        val client = shadowOf(web).webViewClient
        // An error followed by a finished load is the sequence that leaves the retry button
        // visible.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "", url)
        client.onPageFinished(web, url)
        settle(binding)
        assertEquals(View.VISIBLE, binding.retryButton.visibility)

        // Reloading reuses the address given to postUrl, which the shadow's lastLoadedUrl traces.
        model.loadCurrentUrl(web)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        client.onPageFinished(web, url)
        settle(binding)
        assertEquals(View.GONE, binding.retryButton.visibility)
    }

    @Test
    fun backStepsBackInsideThePageWhileItHasHistory() {
        val web = page().webView
        // canGoBack is faked on the shadow. While it is true, goBackIfPossible returns true and
        // calls goBack once; once it is cleared, it returns false.
        shadowOf(web).setCanGoBack(true)
        assertTrue(model.goBackIfPossible(web))
        assertEquals(1, shadowOf(web).goBackInvocations)
        shadowOf(web).setCanGoBack(false)
        assertFalse(model.goBackIfPossible(web))
    }

    @Test
    fun linksOpenInThePageOnlyAsTheirClientAllows() {
        // With the page's flag set, web addresses open in the page and other schemes are held back.
        val filtered = page(filterLinks = true).webView
        val filter = shadowOf(filtered).webViewClient
        // Returning false lets the WebView load the link itself, while true holds the link back.
        assertFalse(filter.shouldOverrideUrlLoading(filtered, "http://localhost/next"))
        assertTrue(filter.shouldOverrideUrlLoading(filtered, "market://details?id=x"))

        // Without it, a link opens in the page only once its scheme is allowed.
        val plain = page().webView
        val client = shadowOf(plain).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(plain, "http://localhost/next"))
        model.allowedSchemes.add("http")
        assertFalse(client.shouldOverrideUrlLoading(plain, "http://localhost/next"))
    }
}
