package app.ui.cache;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CachedViewFragment extends BaseBindingDialogFragment<Integer> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public FragmentDialogObservable<Integer> createObservable() {
        return new IntegerDialogObservable(this);
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    // Looks the view up under the fragment's root once and caches it by id.
    @Override
    public View findView(int id) {
        View cached = viewCache.get(id);
        if (cached == null) {
            View root = getView();
            if (root != null) {
                cached = root.findViewById(id);
                if (cached != null) {
                    viewCache.put(id, cached);
                }
            }
        }
        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
