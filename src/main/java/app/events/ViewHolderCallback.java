package app.events;

import app.net.model.request.LoadRequest;

/**
 * Declares fourteen hooks, each receiving a LoadRequest, that callers supply as the callback
 * argument to the ComponentLoader observe methods.
 */
public interface ViewHolderCallback {
    void onAttach(LoadRequest holder);

    void onDetach(LoadRequest holder);

    void onShow(LoadRequest holder);

    void onHide(LoadRequest holder);

    void onStart(LoadRequest holder);

    void onStop(LoadRequest holder);

    void onResume(LoadRequest holder);

    void onPause(LoadRequest holder);

    void onLoad(LoadRequest holder);

    void onError(LoadRequest holder);

    void onClick(LoadRequest holder);

    void onRefresh(LoadRequest holder);

    void onReset(LoadRequest holder);

    void onFinish(LoadRequest holder);
}
