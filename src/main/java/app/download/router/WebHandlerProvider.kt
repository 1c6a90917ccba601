/*
 * ARouter provider contract; getWebHandler returns null when the path has no handler.
 */
package app.download.router

import com.alibaba.android.arouter.facade.template.IProvider

/** Service the web page looks up by route: the [WebHandler] for a page path, if any. */
interface WebHandlerProvider : IProvider {
    fun getWebHandler(path: String): WebHandler?
}
