package app.databinding.mapper.feature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class FeatureBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView textView;

    public FeatureBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout adContainer,
            FrameLayout rtbContainer, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Inflates a view hierarchy from the specified xml resource. Throw {@link RuntimeException}
     * if the
     * bindings
     * attached to the view hierarchy are not merged with the
     * {@link androidx.databinding.DataBindingUtil#getDefaultComponent default} binding component.
     *
     * @param inflater    The LayoutInflater used to inflate the view hierarchy
     * @param root        The root to be merged with the inflated view hierarchy. If non-null, this
     *                    view must be
     *                    an instance of {@code ViewGroup}. It will be used as the parent of the
     *                    inflated
     *                    hierarchy. A {@code true} value for
     *                    {@code attachToRoot} requires that this value be non-null.
     * @param attachToRoot True to attach the inflated hierarchy to the {@code root} view.
     *                     A {@code true} value requires that {@code root} be non-null.
     * @return The binding for the inflated hierarchy.
     * @throws RuntimeException If the hierarchy contains binding expressions that
     *                          require a non-default
     *                          DataBindingComponent.
     */
    @androidx.annotation.NonNull
    public static FeatureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy from the specified xml resource.
     *
     * @param inflater    The LayoutInflater used to inflate the view hierarchy
     * @param root        The root to be merged with the inflated view hierarchy. If non-null, this
     *                    view must be
     *                    an instance of {@code ViewGroup}. It will be used as the parent of the
     *                    inflated
     *                    hierarchy. A {@code true} value for
     *                    {@code attachToRoot} requires that this value be non-null.
     * @param attachToRoot True to attach the inflated hierarchy to the {@code root} view.
     *                     A {@code true} value requires that {@code root} be non-null.
     * @param bindingComponent The binding component to use. It needs to be the same binding
     *                         component which is used by other {@code ViewDataBinding}s in
     *                         the same hierarchy.
     * @return The binding for the inflated hierarchy.
     * @throws RuntimeException If the hierarchy contains binding expressions that
     *                          require a different DataBindingComponent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static FeatureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FeatureBinding)inflateInternal(inflater, R.layout.wzs, root, attachToRoot, bindingComponent);
    }
}
