/*
 * Holds direct references to six views of a progress page, each found once by id when the binding
 * is built. All of data binding's hooks are no-ops: there are no variables or observed fields, so
 * nothing is ever re-bound, and the fragment drives the views itself.
 */
package app.core.feature.tools.boost.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dkj.wfmrmfl.R;

/** Binding of the one-tap save page (app.ui.fragment.ProgressFragment), layout fragment_progress: the views it reads; no variables. */
public class ProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View contentView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView summaryText;

  public ProgressFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observed local fields, which matches onFieldChange never reporting a
    // change.
    super(bindingComponent, root, 0);
    // Every id must exist in the inflated layout, since a missing one leaves its field null.
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.animationView = root.findViewById(R.id.animationView);
    this.actionText = root.findViewById(R.id.actionText);
    this.contentView = root.findViewById(R.id.contentView);
    this.emptyView = root.findViewById(R.id.emptyView);
    this.summaryText = root.findViewById(R.id.summaryText);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False tells data binding that no variable was taken, whatever id is passed.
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

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
