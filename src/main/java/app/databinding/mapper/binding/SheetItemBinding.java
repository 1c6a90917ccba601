/*
 * Binds one permission row to a MediaItem. inflate looks up the icon, title and description views,
 * and setItem stores the item and marks the binding dirty. The framework's executeBindings pass
 * then writes the item's fields into the views. The row observes nothing, so it changes only when
 * setItem or invalidateAll is called.
 */
package app.databinding.mapper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

import app.model3.MediaItem;

/** Binding of one permission row of the sheet dialog (layout sheet_item): icon, title and description of a MediaItem. */
public class SheetItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @Nullable
    private MediaItem item;

    private boolean dirty = true;

    protected SheetItemBinding(@NonNull View root) {
        // Zero observed fields, because nothing in the row is LiveData or observable.
        super((Object) null, root, 0);
        this.icon = root.findViewById(R.id.item_icon);
        this.title = root.findViewById(R.id.item_title);
        this.description = root.findViewById(R.id.item_description);
        setRootTag(root);
    }

    @NonNull
    public static SheetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new SheetItemBinding(inflater.inflate(R.layout.sheet_item, parent, attachToParent));
    }

    public void setItem(@Nullable MediaItem item) {
        this.item = item;
        // Marking dirty and requesting a rebind batches repeated setItem calls into one
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // With a null item nothing is written, so the row keeps its previous contents.
        if (item != null) {
            // An id of 0 means no icon, so the call is skipped. The view then keeps its previous
            // image, which in a recycled row is the last item's icon.
            if (item.getId() != 0) {
                icon.setImageResource(item.getId());
            }
            title.setText(item.getTitle());
            // The description line is filled from the item's url.
            description.setText(item.getUrl());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}
