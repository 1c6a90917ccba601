/*
 * Binds a ConstraintLayout screen that holds an included PagGridLayoutBinding child, two PAG
 * views, an insets view and a text view. The static INCLUDES entry makes mapBindings inflate the
 * child into slot 1. The constructor registers that child, so its changes reach onFieldChange as
 * local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on the child, so the two are dirtied, queried and rebound together. In this binding's
 * own flags, bit 0x1 marks a child change and bit 0x2 a full invalidation.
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
import androidx.lifecycle.LifecycleOwner;

import com.dkj.wfmrmfl.R;
import com.text.cipher.StringCipher;
import com.landato.insets.InsetsView;

import org.libpag.PAGView;
import app.ui.databinding2.ViewConstants;

public class IncludedPagBinding extends IncludedPagLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

	@Nullable
	private static final SparseIntArray VIEW_IDS;

	static {
		// Under root index 0, the include with this tag fills bindings slot 1 and is inflated from
		// R.layout.yje. The size 6 matches the count given to mapBindings.
		INCLUDES.setIncludes(0, new String[]{StringCipher.decode(new byte[]{-93, -41, -80, -48, -121, -41, -96, 127, 40, 43, 107, -103, -114, -80, -67, 90, -23}, 125)},
				new int[]{1},
				new int[]{R.layout.yje});

		VIEW_IDS = new SparseIntArray();
		// Slots 2 to 5 hold the insets view, a PAG view, the text view and another PAG view, in
		// the order the private constructor casts them.
		VIEW_IDS.put(R.id.p7w, 2);
		VIEW_IDS.put(R.id.akb, 3);
		VIEW_IDS.put(R.id.g7l, 4);
		VIEW_IDS.put(R.id.ci3, 5);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public IncludedPagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
	}

	private IncludedPagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There is one local field, the included child binding, and onFieldChange reads it as id
		// 0.
		super(bindingComponent, root, 1
				, (PagGridLayoutBinding) bindings[1]
				, (PAGView) bindings[5]
				, (PAGView) bindings[3]
				, (InsetsView) bindings[2]
				, (TextView) bindings[4]
		);
		// Without this registration the child is not tracked, and its changes would never set bit
		// 0x1 here.
		setContainedBinding(innerLayout);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The child is invalidated as well, so a full refresh covers both bindings.
			dirtyFlags = 0x2L;
		}
		innerLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the child counts as pending here, even when this binding's own flags are
		// 0.
		if (innerLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarding ties the included child to the same lifecycle as this binding.
		innerLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local field 0 is the child registered in the constructor. Any other id falls
				// through and returns false.
				return onChildChange((PagGridLayoutBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		// This binding's own flags are cleared first, and then the child's pending bindings run,
		// so one pass refreshes both.
		executeBindingsOn(innerLayout);
	}

	private boolean onChildChange(PagGridLayoutBinding variableChild, int changedViaBinding) {
		// Only this field id sets the child-changed bit. Any other id returns false.
		// (FLAG_0 is no compile-time constant, so an if takes the place of the switch.)
		if (changedViaBinding == ViewConstants.FLAG_0) {
				synchronized (this) {
					// The OR keeps any earlier bit. For example, flags of 0x2 become 0x3, and the
					// full invalidation stays pending.
					dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}
}
