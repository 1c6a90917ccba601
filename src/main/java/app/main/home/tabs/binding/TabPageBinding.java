/*
 * Binding built by hand rather than through DataBindingUtil. inflate creates the view itself,
 * looks up the tab strip by id and passes a null component. Because nothing is bound, the
 * overrides report nothing pending and do nothing.
 */
package app.main.home.tabs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.ui2.TabStripView;
import com.dkj.wfmrmfl.R;

/** Binding of the main tab page (TabPageFragment): the tab strip with its pager. No variables. */
public class TabPageBinding extends ViewDataBinding {
  @NonNull
  public final TabStripView tabStrip;

  protected TabPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabStripView tabStrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabStrip = tabStrip;
  }

  @NonNull
  public static TabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is false here so that the parent still supplies layout params while the view
    // itself is returned; it is added afterwards only when asked.
    View view = inflater.inflate(R.layout.fragment_tab_page, root, false);
    // A request to attach with a null root is ignored, and the view is returned unattached.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new TabPageBinding(null, view, 0, (TabStripView) view.findViewById(R.id.tabStrip));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    // Always false, so there is never anything for executePendingBindings to run.
    return false;
  }
}
