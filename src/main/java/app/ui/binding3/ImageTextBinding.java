/*
 * Binds a layout whose root is a LinearLayout with one image view and one text view, and it has no
 * variables or watched fields. The constructor finds the views once through mapBindings, passes
 * them to ImageTextLayoutBinding, and then marks the binding dirty. executeBindings only clears
 * the dirty bits, so a rebind leaves every view as it is. The flags are read and written only
 * under the instance lock.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class ImageTextBinding extends ImageTextLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// Each value is a slot in the bindings array, and slot 0 is the root. The constructor
		// reads the text view from slot 1 and the image view from slot 2.
		VIEW_IDS.put(R.id.y2, 1);
		VIEW_IDS.put(R.id.fqr, 2);
	}

	@NonNull
	private final LinearLayout rootLayout;

	private long dirtyFlags = -1;

	public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 3 sizes the bindings array: the root plus the two mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
	}

	private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The field count is zero because no observable is watched, and that is why onFieldChange
		// always returns false.
		super(bindingComponent, root, 0
				, (ImageView) bindings[2] // ImageView
				, (TextView) bindings[1] // TextView
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This binding uses only bit 0x1. hasPendingBindings reports true from here until
			// executeBindings sets the flags back to 0.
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
