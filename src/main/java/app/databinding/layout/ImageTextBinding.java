/*
 * Declares the typed view holder for the aep layout: two icon and text pairs plus a FrameLayout
 * container, held in final public fields that the constructor fills once. Its static inflate and
 * bind overloads all resolve to R.layout.aep through inflateInternal or ViewDataBinding.bind. The
 * non-deprecated ones supply DataBindingUtil's default component. The object returned is whatever
 * the registered binder mapper builds for that layout.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView bodyIcon;
  @NonNull
  public final TextView bodyText;
  @NonNull
  public final FrameLayout container;
  /**
   * ImageTextBindingImpl picks array entries in this parameter order, so the two must change
   * together.
   */
  public ImageTextBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageView titleIcon,TextView titleText,ImageView bodyIcon,TextView bodyText,FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIcon = titleIcon;
    this.titleText = titleText;
    this.bodyIcon = bodyIcon;
    this.bodyText = bodyText;
    this.container = container;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
    // Casts whatever the mapper returns for R.layout.aep; LayoutBinderMapper yields
    // ImageTextBindingImpl, or throws IllegalArgumentException when the root tag does not match.
    return (ImageTextBinding)bind(bindingComponent, view, R.layout.aep);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // With a null parent and false, the returned root is not attached and receives no parent
    // layout params.
    return (ImageTextBinding)inflateInternal(inflater, R.layout.aep, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout params.
    return (ImageTextBinding)inflateInternal(inflater, R.layout.aep, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImageTextBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
