/*
 * Besides its rule, a queued load exposes a priority, an offset and a retry count, a media
 * provider that can be replaced, start and close to run or end it, and reportState to pass an
 * AdEvent with a message.
 */
package ads.session;

import app.binding.model.AdEvent;
import app.binding.model.MediaViewProvider;
import app.net.model.request.Rule;

/**
 * One ad load waiting in the dispatch queue: its rule, the provider that fills it,
 * and the states reported back to it (see AdSessionBase).
 */
public interface AdRequest {

    Rule getAdData();

    MediaViewProvider getMediaProvider();

    void setMediaProvider(MediaViewProvider provider);

    void reportState(AdEvent state, String message);

    int getPriority();

    int getOffset();

    int getRetryCount();

    void start();

    void close();
}
