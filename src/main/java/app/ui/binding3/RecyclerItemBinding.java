/*
 * Concrete RecyclerBinding for a ConstraintLayout root that holds one ShapeRecyclerView, with no
 * variables and no watched fields. The constructor maps the single id into slot 1 and marks the
 * binding dirty, and executeBindings only clears that mark.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public class RecyclerItemBinding extends RecyclerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// Slot 1 is the only mapped slot, and the constructor casts it to ShapeRecyclerView.
		VIEW_IDS.put(R.id.owy, 1);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public RecyclerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 2 is the root in slot 0 plus the recycler view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
	}

	private RecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ShapeRecyclerView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// setRootTag then stores this binding on the root view, after the root's own tag has been
		// cleared.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 is the only flag, so any nonzero value means a rebind is pending.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// No view depends on a variable, so executeBindings only resets the flags.
			this.dirtyFlags = 0;
		}
	}
}
