/*
 * Abstract base for the options dialog binding. It keeps the ad slot and the two buttons as final
 * fields, and inflate goes through ViewDataBinding.inflateInternal with the default binding
 * component. That call has the data-binding mapper build the concrete subclass registered for the
 * layout.
 */
package app.databinding.mapper.options;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout options_dialog (as the data-binding compiler generates it): the ad slot, its close and push buttons. */
public abstract class OptionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View pushButton;

  /**
   * Takes views already found by the subclass and stores them unchanged, then passes the
   * component, root and field count up to ViewDataBinding.
   */
  protected OptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewGroup, View closeButton, View pushButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGroup = adViewGroup;
    this.closeButton = closeButton;
    this.pushButton = pushButton;
  }

  @NonNull
  public static OptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast is only as good as the mapper's choice of class for this layout.
    return ViewDataBinding.<OptionsDialogBinding>inflateInternal(inflater, R.layout.options_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
