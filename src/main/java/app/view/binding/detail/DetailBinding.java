/*
 * Abstract data-binding class for layout R.layout.aez that exposes the layout's image view and
 * linear layout as public final fields. Every static factory ends in the library's inflateInternal
 * or bind with that same layout id, so the registered mapper decides which concrete subclass comes
 * back. The non-deprecated inflate, inflateDefault and bindDefault methods fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component.
 */
package app.view.binding.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class DetailBinding extends ViewDataBinding {
  
  /**
   * Assigned once in the constructor from the view array the concrete subclass collects; never
   * reassigned.
   */
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final LinearLayout contentLayout;
  
  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed
   * unchanged to ViewDataBinding.
   */
  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }
  
  @NonNull
  public static DetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Goes through inflateView so this path and the component-taking path share a single
    // inflateInternal call.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DetailBinding bindView(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The cast succeeds only when the mapper builds a DetailBinding for this layout id; a view
    // inflated from another layout makes the mapper throw or return another type.
    return (DetailBinding)bind(bindingComponent, view, R.layout.aez);
  }
  
  @Deprecated
  @NonNull
  public static DetailBinding inflateWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    // Inflates with no parent and never attaches, so no parent layout parameters are applied to
    // the root.
    return (DetailBinding)inflateInternal(inflater, R.layout.aez, null, false, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static DetailBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return (DetailBinding)inflateInternal(inflater, R.layout.aez, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static DetailBinding inflateDefault(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static DetailBinding bindDefault(@NonNull final View view) {
    // The view must be the tagged root of R.layout.aez, or the mapper rejects it.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
}
