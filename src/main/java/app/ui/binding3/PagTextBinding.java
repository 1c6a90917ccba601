/*
 * Binds a ConstraintLayout with two PAG views and one text view as a concrete SplashBinding. It
 * has no variables and watches no fields. The constructor maps three ids, passes the views to the
 * parent type and marks the binding dirty, and executeBindings only clears that mark.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

import org.libpag.PAGView;

public class PagTextBinding extends SplashBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// These three ids also appear in IncludedPagBinding, where they sit at slots 3, 4 and 5.
		VIEW_IDS.put(R.id.akb, 1);
		VIEW_IDS.put(R.id.g7l, 2);
		VIEW_IDS.put(R.id.ci3, 3);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public PagTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 4 is the root plus the three mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
	}

	private PagTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 (R.id.ci3) is passed before slot 1 (R.id.akb). IncludedPagBinding orders the same
		// two ids the same way.
		super(bindingComponent, root, 0
				, (PAGView) bindings[3]
				, (PAGView) bindings[1]
				, (TextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0x1 is used, and it stays set until executeBindings runs.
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
			this.dirtyFlags = 0;
		}
	}
}
