/*
 * Holds the three views of progress_base and finds them by id in the constructor. It binds
 * nothing, so its overrides report no variables, no pending work and no field changes, and
 * invalidateAll and executeBindings do nothing. Callers set the views' contents directly.
 */
package app.download.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dkj.wfmrmfl.R;

/** Binding of the speed-test page (app.ui.storage.StorageFragment2), layout progress_base: the views it reads; no variables. */
public class ProgressBaseBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView overlayView;

  public ProgressBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields, since nothing is observed.
    super(bindingComponent, root, 0);
    this.animationView = root.findViewById(R.id.animationView);
    this.titleText = root.findViewById(R.id.titleText);
    this.overlayView = root.findViewById(R.id.overlayView);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is rejected, so a generic setVariable call returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Always false, so the framework never runs a pass for this binding.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
