/*
 * Declares the typed view holder for the z36 layout: four final view references (an empty frame, a
 * content frame, a progress bar and the root ConstraintLayout) that the constructor sets once,
 * plus static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.z36, and every bind overload ends in ViewDataBinding.bind. The concrete object
 * therefore comes from the registered binder mapper, and callers reach the views through the
 * public fields.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class FrameProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyFrame;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Only subclasses call this; _localFieldCount sizes the observable-field tracking in
   * ViewDataBinding, and FrameProgressBindingImpl passes 0.
   */
  public FrameProgressBinding(Object _bindingComponent,View _root,int _localFieldCount,FrameLayout emptyFrame,FrameLayout contentFrame,ProgressBar progressBar,ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFrame = emptyFrame;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FrameProgressBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameProgressBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
    // The cast holds because LayoutBinderMapper answers R.layout.z36 with a
    // FrameProgressBindingImpl or throws on a tag mismatch.
    return (FrameProgressBinding)bind(bindingComponent, view, R.layout.z36);
  }

  @Deprecated
  @NonNull
  public static FrameProgressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // A null parent with false leaves the inflated view detached, with no layout params taken from
    // a parent.
    return (FrameProgressBinding)inflateInternal(inflater, R.layout.z36, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FrameProgressBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object bindingComponent) {
    return (FrameProgressBinding)inflateInternal(inflater, R.layout.z36, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FrameProgressBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates to the deprecated overload but supplies DataBindingUtil's default component, as
    // each non-deprecated entry point does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FrameProgressBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
