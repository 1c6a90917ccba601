/*
 * Keeps the retry button in step with the view model's loading LiveData. setViewModel,
 * invalidateAll and a LiveData change through onFieldChange each set a bit in dirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears the flags, re-registers
 * the observer on the current model's LiveData, and shows the button only when the current value
 * reports failure.
 */
package app.download.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dkj.wfmrmfl.R;

import app.download.router.WebViewModel;
import app.lifecycle.bind.NamedValue;

/** fragment_web: the retry button shows while the view model's last load failed. */
public class FragmentWebBindingImpl extends FragmentWebBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.webView, 1);
    sViewsWithIds.put(R.id.retryButton, 2);
  }

  @NonNull
  private final android.widget.FrameLayout rootView;

  // dirty flag: 0x1 loading state changed, 0x2 view model changed, 0x4 invalidate all
  private long dirtyFlags = -1L;

  public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (android.webkit.WebView) bindings[1],
        (android.widget.Button) bindings[2]);
    this.rootView = (android.widget.FrameLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass sets the button even before any view model is
    // given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed because 0x4 already forces a full pass; executeBindings tests
      // the 0x7 mask, which covers all three bits.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable can be set by id here; only setViewModel sets the model.
    return false;
  }

  @Override
  public void setViewModel(@Nullable WebViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the loading LiveData; returning true makes the framework schedule a rebind.
    if (localFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Read and cleared under the lock, so a change that arrives during the pass sets a fresh bit
      // and causes another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WebViewModel viewModel = this.mViewModel;
    LiveData<NamedValue<Boolean>> loading = null;
    NamedValue<Boolean> loadingValue = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        loading = viewModel.getLoadingLiveData();
      }
      // Observes the current model's LiveData in slot 0; with no model it passes null, which drops
      // any earlier observer.
      updateLiveDataRegistration(0, loading);
      if (loading != null) {
        loadingValue = loading.getValue();
      }
      // A null model, LiveData or value counts as not failed, so the button stays GONE, for
      // example before the first load reports.
      boolean failed = loadingValue != null && loadingValue.isFailed();
      this.retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
    }
  }
}
