/*
 * Binds a ConstraintLayout that holds five PAG views, three shape frame layouts and three text
 * views. The binding has no variables and watches no fields. The constructor maps eleven ids into
 * slots 1 to 11 and passes the views to PagGridLayoutBinding, which is the type IncludedPagBinding
 * nests as its child. After construction, invalidateAll sets bit 0x1 and executeBindings clears it
 * without touching any view.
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
import com.hjq.shape.layout.ShapeFrameLayout;

import org.libpag.PAGView;

public class PagGridBinding extends PagGridLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// Each slot number here must match a cast in the private constructor, which reads the
		// slots out of order. Adding an id means changing this table, the count of 12 and the cast
		// list together.
		VIEW_IDS.put(R.id.uwz, 1);
		VIEW_IDS.put(R.id.xb_, 2);
		VIEW_IDS.put(R.id.iih, 3);
		VIEW_IDS.put(R.id.a6n, 4);
		VIEW_IDS.put(R.id.uxx, 5);
		VIEW_IDS.put(R.id.h6s, 6);
		VIEW_IDS.put(R.id.sti, 7);
		VIEW_IDS.put(R.id.ria, 8);
		VIEW_IDS.put(R.id.ane, 9);
		VIEW_IDS.put(R.id.v8p, 10);
		VIEW_IDS.put(R.id.dw1, 11);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public PagGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 12 is slot 0 for the root plus the eleven mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
	}

	private PagGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The PAG views come from slots 2, 6, 10, 4 and 8, the frame layouts from slots 1, 5 and
		// 9, and the text views from slots 3, 7 and 11.
		super(bindingComponent, root, 0
				, (PAGView) bindings[2]
				, (PAGView) bindings[6]
				, (PAGView) bindings[10]
				, (PAGView) bindings[4]
				, (PAGView) bindings[8]
				, (ShapeFrameLayout) bindings[1]
				, (ShapeFrameLayout) bindings[5]
				, (ShapeFrameLayout) bindings[9]
				, (TextView) bindings[3]
				, (TextView) bindings[7]
				, (TextView) bindings[11]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// invalidateAll sets the one bit this binding uses, and hasPendingBindings stays true
			// until executeBindings resets the flags to 0.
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
		// There are zero local fields, so no change can arrive for this binding to act on.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
