/*
 * Holds the three views of an app row (icon, name and description), found once by id when the
 * binding is built. The layout declares no binding variables or expressions. Because of that,
 * setVariable accepts nothing, executeBindings has no work to do, and a rebind request never
 * changes a view.
 */
package app.module.tools.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dkj.wfmrmfl.R;

/** Binding of layout item_app_traffic (what the data-binding compiler would generate): the views its screen looks up. */
public class ItemAppBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 holds the
     * root, and slots 1 to 3 hold the icon, name and description.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.appName, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    @NonNull public final android.widget.ImageView icon;
    @NonNull public final android.widget.TextView appName;
    @NonNull public final android.widget.TextView description;

    public ItemAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus three views. It must stay one more than the
        // highest slot used in sViewsWithIds, or the casts below index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (android.widget.ImageView) bindings[1];
        this.appName = (android.widget.TextView) bindings[2];
        this.description = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // With executeBindings empty, this only schedules a rebind that leaves every view as it
        // is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
