/*
 * Binds one choice row. inflate builds the binding and looks up its two views once, and setItem
 * stores a StatusMessage and marks the binding dirty. The data-binding framework later runs
 * executeBindings, which copies the status code into the icon and the message text into the label.
 * The dirty flag is guarded by the binding's own lock and is what hasPendingBindings reports
 * between an invalidation and the next rebind.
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

import app.model3.StatusMessage;

/** Binding of one point of the sheet dialog (layout sheet_choice_item): the icon and text of a StatusMessage. */
public class ChoiceItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    @Nullable
    private StatusMessage item;

    private boolean dirty = true;

    protected ChoiceItemBinding(@NonNull View root) {
        // There is no binding component and there are zero observed fields, because the row
        // watches no LiveData or observable, so onFieldChange is never reached.
        super((Object) null, root, 0);
        this.icon = root.findViewById(R.id.item_icon);
        this.message = root.findViewById(R.id.item_title);
        setRootTag(root);
    }

    @NonNull
    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ChoiceItemBinding(inflater.inflate(R.layout.sheet_choice_item, parent, attachToParent));
    }

    public void setItem(@Nullable StatusMessage item) {
        this.item = item;
        // This schedules a rebind instead of touching the views directly, so several setItem calls
        // before the next frame cost one executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variable is declared by id, so generic setVariable calls are always refused and the
        // item must come through setItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // With a null item nothing is written, so a recycled row keeps showing the previous item's
        // icon and text.
        if (item != null) {
            // getStatusCode is handed over as a drawable resource id, so it has to name a
            // drawable.
            icon.setImageResource(item.getStatusCode());
            message.setText(item.getMessage());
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
