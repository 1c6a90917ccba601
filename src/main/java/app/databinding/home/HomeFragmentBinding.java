/*
 * Binds a layout whose root is a ConstraintLayout to eight child views: one LottieAnimationView
 * and seven TextViews. The views are found by id and handed to the SummaryBinding superclass. The
 * id table maps each id to a slot in the array that mapBindings fills, and slot 0 is the root.
 * Construction tags the root and then calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings only clears the flags, and hasPendingBindings reports whether
 * that has happened yet.
 */
package app.databinding.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dkj.wfmrmfl.R;

public class HomeFragmentBinding extends SummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its index in the bindings array, and these indices must match the casts
        // in the three-argument constructor; for example, xjz at slot 1 becomes the
        // LottieAnimationView and pe8 at slot 8 the last TextView.
        sViewsWithIds.put(R.id.xjz, 1);
        sViewsWithIds.put(R.id.d47, 2);
        sViewsWithIds.put(R.id.qze, 3);
        sViewsWithIds.put(R.id.ogg, 4);
        sViewsWithIds.put(R.id.bz, 5);
        sViewsWithIds.put(R.id.meg, 6);
        sViewsWithIds.put(R.id.fcv, 7);
        sViewsWithIds.put(R.id.pe8, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mConstraintRoot;
    /**
     * -1 sets every bit, so the binding counts as dirty from the start; the constructor's call to
     * invalidateAll then narrows this to bit 0.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 is the array size: the root at slot 0 plus the eight ids registered above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[1],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        this.mConstraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mConstraintRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing only clears the flags, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
