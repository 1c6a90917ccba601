/*
 * Tracks whether the current main-frame navigation failed. Starting a navigation through either
 * shouldOverrideUrlLoading clears errorFlag, and either onReceivedError overload sets it.
 * onPageFinished then passes the flag to onPageLoaded before asking listener to run its script.
 * Subclasses override onPageLoaded to react to the outcome.
 */
package app.download.router

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient that tracks main-frame load errors and notifies an optional [WebHandler] when a page finishes.
 */

abstract class PageWebViewClient(var listener: WebHandler?) : WebViewClient() {
    var errorFlag=false
    open fun onPageLoaded(webview: WebView, url: String, errorFlag: Boolean) {

    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or URL ends processing here, so neither onPageLoaded nor the listener is
        // called.
        if(view==null)return
        if(url==null)return
        onPageLoaded(view,url,errorFlag)
        listener?.runScript(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorFlag=true
    }

    override fun shouldOverrideUrlLoading(page: WebView?, url: String?): Boolean {
        errorFlag=false
        // Returning true for a null page or URL keeps the WebView from loading it.
        if(page==null)return true
        if(url==null)return true
        return  super.shouldOverrideUrlLoading(page, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subresource errors, such as a failed image, are ignored, so only a failed main-frame
        // document marks the page as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(view,error.errorCode,error.description.toString(),request.url.toString())
            errorFlag = true
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        errorFlag=false
        return  super.shouldOverrideUrlLoading(view,request )
    }


}
