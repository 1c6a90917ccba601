/*
 * Exposes the single TextView of layout text_only. inflate creates a new view tree with its
 * binding, and bind attaches a binding to an existing text_only view; both go through the default
 * component and return the implementing subclass.
 */
package app.download.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout text_only (as the data-binding compiler generates it). */
public abstract class TextOnlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The subclass passes zero for localFieldCount, since nothing is observed.
   */
  protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TextOnlyBinding>inflateInternal(inflater, R.layout.text_only, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from text_only; the result is cast to this type.
   */
  public static TextOnlyBinding bind(@NonNull View view) {
    return (TextOnlyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_only);
  }
}
