/*
 * Binds one layout, rooted in a NestedScrollView, to fifty-seven child views held as typed fields
 * in ShapeLayoutBinding. The public constructor scans the view tree once with mapBindings, using
 * the static id table to place each view in a 58-slot array. The private constructor then casts
 * those slots and hands them to the superclass in its parameter order. The layout declares no
 * variables or observed fields, so the lifecycle only tracks a dirty flag: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class DetailBinding extends ShapeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots run from 1 to 57 with
        // no gaps, and slot 0 is left for the root, which is why 58 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zuz, 1);
        sViewsWithIds.put(R.id.y6n, 2);
        sViewsWithIds.put(R.id.ur7, 3);
        sViewsWithIds.put(R.id.tpn, 4);
        sViewsWithIds.put(R.id.k80, 5);
        sViewsWithIds.put(R.id.g7l, 6);
        sViewsWithIds.put(R.id.m_z, 7);
        sViewsWithIds.put(R.id.n31, 8);
        sViewsWithIds.put(R.id.lj8, 9);
        sViewsWithIds.put(R.id.wzq, 10);
        sViewsWithIds.put(R.id.ex0, 11);
        sViewsWithIds.put(R.id.f6t, 12);
        sViewsWithIds.put(R.id.jd6, 13);
        sViewsWithIds.put(R.id.l57, 14);
        sViewsWithIds.put(R.id.jr6, 15);
        sViewsWithIds.put(R.id.glt, 16);
        sViewsWithIds.put(R.id.r1p, 17);
        sViewsWithIds.put(R.id.ueb, 18);
        sViewsWithIds.put(R.id.ryz, 19);
        sViewsWithIds.put(R.id.g2a, 20);
        sViewsWithIds.put(R.id.jix, 21);
        sViewsWithIds.put(R.id.r4q, 22);
        sViewsWithIds.put(R.id.h1a, 23);
        sViewsWithIds.put(R.id.r9w, 24);
        sViewsWithIds.put(R.id.f51, 25);
        sViewsWithIds.put(R.id.jtv, 26);
        sViewsWithIds.put(R.id.beq, 27);
        sViewsWithIds.put(R.id.k1a, 28);
        sViewsWithIds.put(R.id.olm, 29);
        sViewsWithIds.put(R.id.u6o, 30);
        sViewsWithIds.put(R.id.q3l, 31);
        sViewsWithIds.put(R.id.fxl, 32);
        sViewsWithIds.put(R.id.aib, 33);
        sViewsWithIds.put(R.id.rc, 34);
        sViewsWithIds.put(R.id.pyn, 35);
        sViewsWithIds.put(R.id.m3t, 36);
        sViewsWithIds.put(R.id.onu, 37);
        sViewsWithIds.put(R.id.ozl, 38);
        sViewsWithIds.put(R.id.las, 39);
        sViewsWithIds.put(R.id.t_g, 40);
        sViewsWithIds.put(R.id.dyv, 41);
        sViewsWithIds.put(R.id.p_7, 42);
        sViewsWithIds.put(R.id.cfh, 43);
        sViewsWithIds.put(R.id.huj, 44);
        sViewsWithIds.put(R.id.ip_, 45);
        sViewsWithIds.put(R.id.e1w, 46);
        sViewsWithIds.put(R.id.z49, 47);
        sViewsWithIds.put(R.id.ita, 48);
        sViewsWithIds.put(R.id.gzo, 49);
        sViewsWithIds.put(R.id.cau, 50);
        sViewsWithIds.put(R.id.vte, 51);
        sViewsWithIds.put(R.id.v08, 52);
        sViewsWithIds.put(R.id.etu, 53);
        sViewsWithIds.put(R.id.wrf, 54);
        sViewsWithIds.put(R.id.hl4, 55);
        sViewsWithIds.put(R.id.lkc, 56);
        sViewsWithIds.put(R.id.iff, 57);
    }

    /**
     * Starts as -1, with every bit set, so the binding counts as dirty even before the
     * constructor's invalidateAll narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor so that every view is already
        // located. Passing 58 sizes the array for the root plus the 57 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot assigned in sViewsWithIds. For example, R.id.iff was put at 57
        // and is cast to ShapeButton as the first view argument. A layout change that alters a
        // view's type or order would fail here with a ClassCastException or land in the wrong
        // field.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeButton) bindings[57]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[56]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (org.libpag.PAGView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[52]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[38]
            );
        // Clears the scroll view's tag after mapBindings has read it while locating views.
        this.scrollView.setTag(null);
        
        // setRootTag attaches this binding to the root view so later lookups on the same view
        // return it. The invalidateAll that follows marks the binding dirty and requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags, which invalidateAll may change from another thread. With no
        // expressions to evaluate, executing only resets the flags to 0.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the flag is set, so the scheduled executeBindings finds the
        // binding dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores the value, since this layout stores no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never triggers a rebind.
        return false;
    }
}
