package ads.view.render;

import app.binding.model.ViewAttacher;
import app.binding.types.LifecycleLogger;
import app.net.model.request.LoadRequest;

/**
 * Handles a LoadRequest using the given ViewAttacher and LifecycleLogger.
 *
 * <p>使用提供的 ViewAttacher 與 LifecycleLogger 處理 LoadRequest。</p>
 */
public interface ViewHandler {

    boolean handle(LoadRequest request, ViewAttacher viewAttacher, LifecycleLogger logger);

    void close();
}
