/*
 * Dialog fragment that reports an integer result when it is dismissed and caches view lookups by
 * id. The result code starts at 0 and is emitted on each dismissal. findView fills viewCache
 * lazily from the root view, and onDestroyView empties the cache so views from a destroyed
 * hierarchy are not returned.
 */
package app.ui.cache;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CachedViewFragment extends BaseBindingDialogFragment<Integer> {
    /**
     * Entries stay until clearViews runs.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // The answer handed to showForResult's observer when the dialog goes away (0 = none given).
    private int resultCode = 0;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Emits the code last set through setResultCode, or 0 if it was never set, after the base
        // dismissal has run.
        emitResult(resultCode);
    }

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
        // Misses are not cached, so an id not yet found is searched again on the next call; with
        // no root view the method returns null.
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
