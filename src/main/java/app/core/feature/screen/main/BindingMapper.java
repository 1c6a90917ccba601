/*
 * Resolves data-binding classes for two layouts of this module. A layout resource id is first
 * mapped to a local index, then the inflated view's tag is checked against an expected string, and
 * on a match the matching binding implementation is built. Layouts outside this module fall
 * through to null, and collectDependencies supplies the other modules' mappers, which the
 * data-binding runtime can consult instead. The nested LayoutIds and BrIdNames tables answer the
 * reverse lookups by tag and by variable id.
 */
package app.core.feature.screen.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import app.base.util.text.codec.StringDecoder;
import com.support.util.DecodeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as not one of this module's layouts.
   */
  private static final int LAYOUT_UXS = 1;

  private static final int LAYOUT_HN0 = 2;

  // Maps each layout resource to its local index.
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.uxs, LAYOUT_UXS);
    layoutIdMap.put(R.layout.hn0, LAYOUT_HN0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 equals the number of mappers added below, and the list is built fresh on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.lib.layouts.LayoutBinderMapper());
    result.add(new app.lib.widget.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new app.ext.common.AppDataBinderMapper());
    result.add(new app.core.common.state.ActivityState());
    result.add(new app.core.ads.AdError2());
    result.add(new app.core.data.AppDataBinderMapper());
    result.add(new app.core.media.common.AppDataBinderMapper());
    result.add(new app.core.binding.common.LayoutBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.core.feature.traffic.LayoutBinderMapper());
    result.add(new app.core.feature.shared.LayoutBinderMapper());
    result.add(new app.databinding.mapper.main.MainDataBinderMapper());
    result.add(new app.network2.AppBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id without an entry, and only id 0 is registered in
    // BrIdNames.
    String id = BrIdNames.brIdNames.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id maps to 0, so a foreign layout skips the whole block and the method
    // returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view did not come from a tagged data-binding layout, so it fails at
      // once rather than binding views of the wrong tree.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 87));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UXS: {
          // The expected string is compared with equals against the tag, so a layout variant with
          // a different tag reaches the IllegalArgumentException below, which appends the actual
          // tag.
          if(StringDecoder.decodeString(new byte[]{}, 197).equals(tag)) {
            return new app.core.feature.screen.main.databinding.UxsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 154) + tag);
        }
        case  LAYOUT_HN0: {
          if(StringDecoder.decodeString(new byte[]{}, 140).equals(tag)) {
            return new app.core.feature.screen.main.databinding.Hn0BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(DecodeUtil.decodeString(new byte[]{}, 72) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value returned for a tag that has no entry in
    // LayoutIds.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // For multi-root inflation, null or empty input returns null. For a known layout, only a null
    // tag on the first view throws; every other case, a tagged view included, returns null because
    // neither layout has a case here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(DecodeUtil.decodeString(new byte[]{}, 115));
      }
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> idMap = new HashMap<String, Integer>(2);

    private LayoutIds() {
    }
    static {
      idMap.put(DecodeUtil.decodeString(new byte[]{}, 11), R.layout.uxs);
      idMap.put(StringDecoder.decodeString(new byte[]{}, 202), R.layout.hn0);
    }
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    private BrIdNames() {
    }
    static {
      brIdNames.put(0, DecodeUtil.decodeString(new byte[]{}, 81));
    }
  }
}
