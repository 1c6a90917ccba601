/*
 * Routes Android data binding lookups for two of this module's layouts and lists other binder
 * mappers for the rest. layoutIdMap turns a layout resource id into a local number, 1 or 2.
 * getDataBinder switches on that number and builds the matching binding class once the root view's
 * tag checks out. getLayoutId goes the other way, from tag text to resource id via LayoutIdMap.
 * The static maps are filled once at class load and only read after that.
 */
package app.ui.bindings.constants;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.text.crypt.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.base.AppDataBinderMapper;
import app.ui.events.state.ActivityState;

public class BindingMapper extends DataBinderMapper {
  private static final int layoutIdOne = 1;
  private static final int layoutIdTwo = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why 0 is never used as a local
   * number.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.ysa, layoutIdOne);
    layoutIdMap.put(R.layout.m18, layoutIdTwo);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // The returned mappers let the framework resolve layouts this class does not know; 16 is only
    // the initial capacity, equal to the entries added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.modules.layouts.LayoutBinderMapper());
    result.add(new app.modules.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new binding.root.mapper.CoreDataBinderMapper());
    result.add(new app.modules.shared.layout.mapper.LayoutDataBinderMapper());
    result.add(new app.modules.shared.layout.main.AppDataBinderMapper());
    result.add(new app.common.databinding.AppDataBinderMapper());
    result.add(new ActivityState());
    result.add(new AppDataBinderMapper());
    result.add(new app.ui.widgets.AppDataBinderMapper());
    result.add(new app.ui.dialogs.mapper.AppDataBinderMapper());
    result.add(new app.ui.settings.mapper.LayoutBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.ui.bindings.pages.base.LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layout gives 0 here, so the method returns null and other mappers handle it;
    // R.layout.ysa gives 1 and reaches the first case.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to a binding class, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(Strings.decode(new byte[] {}, 6));
      }
      switch(localizedLayoutId) {
        case  layoutIdOne: {
          // Only an exact tag match builds the binding; any other tag throws below with the tag
          // appended.
          if(app.util.text.security.codec.StringDecoder.decode(new byte[] {}, 61).equals(tag)) {
            return new app.ui.bindings.pages.constants.databinding.PrimaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(app.util.text.security.codec.StringDecoder.decode(new byte[] {}, 205) + tag);
        }
        case  layoutIdTwo: {
          if(app.util.text.security.codec.StringDecoder.decode(new byte[] {}, 251).equals(tag)) {
            return new app.ui.bindings.pages.constants.databinding.SecondaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(app.util.text.security.codec.StringDecoder.decode(new byte[] {}, 27) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int localizedLayoutId) {
    // Null or empty input returns before view[0] is read, so no out-of-bounds access occurs.
    if(view == null || view.length == 0) {
      return null;
    }
    int layoutId = layoutIdMap.get(localizedLayoutId);
    if(layoutId > 0) {
      // Only the first view's tag is checked; a missing tag on a mapped layout throws, otherwise
      // control reaches the null return below.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Strings.decode(new byte[] {}, 179));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in brIdToName, and only id 0 is registered.
    String tmpVal = BrIdMap.brIdToName.get(localId);
    return tmpVal;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(1);
    static {
      brIdToName.put(0, app.util.text.security.codec.StringDecoder.decode(new byte[] {}, 152));    }

    private BrIdMap() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(2);

    static {
      layoutNameToId.put(Strings.decode(new byte[] {}, 167), R.layout.ysa);
      layoutNameToId.put(Strings.decode(new byte[] {}, 93), R.layout.m18);
    }

    private LayoutIdMap() {}
  }
}
