/*
 * Builds its ten view fields from one mapBindings pass over the root, using the static id-to-slot
 * table, then records the binding on the root. Every field is a TextView except coverImage. There
 * are no variables or observed fields, so the binding hooks do no work.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dkj.wfmrmfl.R;

/** Binding of layout page_layout (what the data-binding compiler would generate): the views its screen looks up. */
public class PageLayoutBinding extends ViewDataBinding {
    /**
     * Maps view ids to indices 1 to 10; slot 0 is the root itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example, actionButton's id maps to slot 1, and the constructor reads bindings[1] as
        // a TextView, so that view must be a TextView or a subclass of it in the layout.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.noteText, 3);
        sViewsWithIds.put(R.id.timeText, 4);
        sViewsWithIds.put(R.id.linkText, 5);
        sViewsWithIds.put(R.id.valueText, 6);
        sViewsWithIds.put(R.id.footnoteText, 7);
        sViewsWithIds.put(R.id.authorText, 8);
        sViewsWithIds.put(R.id.tagText, 9);
        sViewsWithIds.put(R.id.coverImage, 10);
    }

    @NonNull public final android.widget.TextView actionButton;
    @NonNull public final android.widget.TextView headerText;
    @NonNull public final android.widget.TextView noteText;
    @NonNull public final android.widget.TextView timeText;
    @NonNull public final android.widget.TextView linkText;
    @NonNull public final android.widget.TextView valueText;
    @NonNull public final android.widget.TextView footnoteText;
    @NonNull public final android.widget.TextView authorText;
    @NonNull public final android.widget.TextView tagText;
    @NonNull public final android.widget.ImageView coverImage;

    public PageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root and the ten mapped views; null means no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as there are no observables.
        super(bindingComponent, root, 0);
        // Each cast must match the layout's view class, or construction fails with
        // ClassCastException.
        this.actionButton = (android.widget.TextView) bindings[1];
        this.headerText = (android.widget.TextView) bindings[2];
        this.noteText = (android.widget.TextView) bindings[3];
        this.timeText = (android.widget.TextView) bindings[4];
        this.linkText = (android.widget.TextView) bindings[5];
        this.valueText = (android.widget.TextView) bindings[6];
        this.footnoteText = (android.widget.TextView) bindings[7];
        this.authorText = (android.widget.TextView) bindings[8];
        this.tagText = (android.widget.TextView) bindings[9];
        this.coverImage = (android.widget.ImageView) bindings[10];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only requests a rebind; no dirty state is kept.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since nothing is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Nothing is observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
