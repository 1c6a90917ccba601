/*
 * Abstract data-binding class for a screen layout with a title, three images, a footer view and a
 * recycler list, plus static helpers that inflate it. The generated subclass passes every mapped
 * view into the constructor, which keeps six of them as public fields; the insets view and the
 * constraint layout it receives are not stored. Inflation goes through inflateInternal, using the
 * default binding component unless a caller supplies one.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dkj.wfmrmfl.R;
import com.landato.insets.InsetsView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final View footerView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order must match the casts in the implementation's constructor: a wrong type
   * there throws ClassCastException at inflation, while swapping two arguments of the same type,
   * such as two images, would silently wire the wrong view.
   */
  public RecyclerScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InsetsView bottomNavView, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, RecyclerView recyclerView,
      ConstraintLayout rootLayout, TextView titleText, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.footerView = footerView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerScreenBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast succeeds only while the mapper resolves this layout id to a subclass of this type.
    return (RecyclerScreenBinding)inflateInternal(inflater, R.layout.ouj, root, attachToRoot, component);
  }
}
