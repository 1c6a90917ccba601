package app.ui.main.tabs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dkj.wfmrmfl.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of the tab strip (com.app.ui2.TabStripView, layout fy2): its tabs over its pager. No variables. */
public class TabStripBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  protected TabStripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabStripBinding bind(Object component, @NonNull View view) {
    return new TabStripBinding(component, view, 0, (TabLayout) view.findViewById(R.id.tabLayout),
        (ViewPager2) view.findViewById(R.id.viewPager));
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
    return false;
  }
}
