/*
 * Abstract base binding that exposes a layout's two main TextViews and inflates layout a7x.
 * inflate passes the default DataBindingComponent to inflateWithComponent, which asks the data
 * binding framework to inflate a7x and return the binding that the registered mappers create for
 * it.
 */
package ooO0Oo0o.oOOOoOOO.ooO00O00.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Four TextViews arrive from the subclass in the slot order it chose, and localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ItemDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView quaternaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent may be null, and that null is passed on unchanged.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The generic argument only types the result. The concrete binding class for a7x is chosen
        // by whichever mapper recognises that layout.
        return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.a7x, root, attachToRoot, bindingComponent);
    }
}
