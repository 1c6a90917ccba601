/*
 * Holds the status line and the mobile and Wi-Fi usage TextViews, found once by id when the
 * binding is created. It has no variables or observed fields, so rebinding changes nothing;
 * callers set the texts on the fields directly.
 */
package data.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dkj.wfmrmfl.R;

/** Binding of layout fragment_status (what the data-binding compiler would generate): the views its screen looks up. */
public class StatusBinding extends ViewDataBinding {
    /**
     * Each id is mapped to its array slot; slot 0 is reserved for the root, so the ids use 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusText, 1);
        sViewsWithIds.put(R.id.mobileUsageText, 2);
        sViewsWithIds.put(R.id.wifiUsageText, 3);
    }

    @NonNull public final android.widget.TextView statusText;
    @NonNull public final android.widget.TextView mobileUsageText;
    @NonNull public final android.widget.TextView wifiUsageText;

    public StatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, one for the root and one per mapped TextView; no included
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.statusText = (android.widget.TextView) bindings[1];
        this.mobileUsageText = (android.widget.TextView) bindings[2];
        this.wifiUsageText = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Once the root's previous tag has been cleared, this tags the root with this binding for
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules the empty executeBindings, so the texts keep whatever the caller set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Without layout variables, every id is rejected with false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
