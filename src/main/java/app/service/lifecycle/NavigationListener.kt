/*
 * Every ViewHolderCallback event, from attach to finish, gets an empty default body here, each
 * receiving the LoadRequest it concerns. BridgeManager passes such a listener straight on to the
 * cache manager's loading call.
 */
package app.service.lifecycle

import app.events.ViewHolderCallback
import app.net.model.request.LoadRequest

/** Told of what happens to content the [BridgeManager] shows; a page overrides only what it needs. */
interface NavigationListener : ViewHolderCallback {
    /**
     * Each member redeclares the parent method with an empty body, so any event the implementing
     * object does not override is silently dropped.
     */
    override fun onAttach(holder: LoadRequest) {}
    override fun onDetach(holder: LoadRequest) {}
    override fun onShow(holder: LoadRequest) {}
    override fun onHide(holder: LoadRequest) {}
    override fun onStart(holder: LoadRequest) {}
    override fun onStop(holder: LoadRequest) {}
    override fun onResume(holder: LoadRequest) {}
    override fun onPause(holder: LoadRequest) {}
    override fun onLoad(holder: LoadRequest) {}
    override fun onError(holder: LoadRequest) {}
    override fun onClick(holder: LoadRequest) {}
    override fun onRefresh(holder: LoadRequest) {}
    override fun onReset(holder: LoadRequest) {}
    override fun onFinish(holder: LoadRequest) {}
}
