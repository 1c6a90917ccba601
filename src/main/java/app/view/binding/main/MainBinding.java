/*
 * Abstract data-binding class for layout R.layout.d3b, which the mapper registers as LAYOUT_MAIN,
 * with its image view and linear layout exposed as public final fields. Every static factory
 * resolves to inflateInternal or bind with that layout id, and the mapper chooses the subclass to
 * build. The inflate, inflateDefault and bindDefault shortcuts supply DataBindingUtil's default
 * component and call the deprecated component-taking overloads.
 */
package app.view.binding.main;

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

public abstract class MainBinding extends ViewDataBinding {
  
  /**
   * Assigned once in the constructor from the array the subclass fills through mapBindings.
   */
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final LinearLayout contentLayout;
  
  /**
   * The local field count goes straight to ViewDataBinding and tells it how many observable fields
   * the subclass listens to.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }
  
  @NonNull
  public static MainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Shares the inflateInternal call in inflateView instead of repeating it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static MainBinding bindView(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The cast depends on the mapper returning a MainBinding for R.layout.d3b; the mapper throws
    // if the view's root tag does not match that layout.
    return (MainBinding)bind(bindingComponent, view, R.layout.d3b);
  }
  
  @Deprecated
  @NonNull
  public static MainBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // Root is null and attachToRoot is false, so the inflated view has no parent and no parent
    // layout parameters.
    return (MainBinding)inflateInternal(inflater, R.layout.d3b, null, false, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static MainBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return (MainBinding)inflateInternal(inflater, R.layout.d3b, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static MainBinding inflateDefault(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static MainBinding bindDefault(@NonNull final View view) {
    // Expects the tagged root view of R.layout.d3b.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
}
