/*
 * Abstract binding type for the card layout. It exposes that layout's two text views as public
 * final fields and inflates through ViewDataBinding.inflateInternal with the layout resource.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.landato.insets.InsetsView;

public abstract class TextPairLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The view parameters follow the slot order that ConstraintCardBinding passes from its bindings
   * array: 1, 3, 2, 5, 4.
   */
  public TextPairLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InsetsView contentLayout, ImageView imageView, TextView contentTitle, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TextPairLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPairLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the concrete binding through the mappers, which give a
    // ConstraintCardBinding when the root tag matches.
    return ViewDataBinding.<TextPairLayoutBinding>inflateInternal(inflater, R.layout.ylq, root, attachToRoot, component);
  }
}
