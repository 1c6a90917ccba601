/*
 * Gives the data binding framework a mapper with no layouts of its own that gathers fourteen
 * mappers as dependencies. These include app.core.common.service.AppDataBinderMapper together with
 * every mapper that one lists. It maps BR ids 0 to 5 to names. Both getDataBinder overloads return
 * null and getLayoutId returns 0, because its flag and layout tables hold no entries.
 */
package app.databinding.fallback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.mapper.LayoutBinderMapper;
import app.deeplink.SdkDataBinderMapper;
import app.events.ViewBinderMapper;
import app.core.tabs.fragment.TabsFragmentBinderMapper;

import ooO0Oo0o.oOOOoOOO.ooOo0Oo.mapper.FeatureBinderMapper;
import app.ui.kit.binding.menu.MenuBinderMapper;
import app.ui.kit.binding.child.ChildBinderMapperA;
import app.util.text.codec.strings.StringDecoder;

import com.codec.text.ByteStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FallbackBinderMapper extends DataBinderMapper {
  /**
   * Created empty and never filled here, so get(layoutId) yields the default 0 and neither throw
   * below is reached.
   */
  private static final SparseIntArray viewTagFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 14 equals the number of mappers added. Besides the ten listed by
    // app.core.common.service.AppDataBinderMapper, this adds FeatureBinderMapper, that mapper
    // itself, LayoutBinderMapper and TabsFragmentBinderMapper. Same-named classes use full package
    // names.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(14);
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new FeatureBinderMapper());
    mappers.add(new app.base.binding.AppDataBinderMapper());
    mappers.add(new ChildBinderMapperA());
    mappers.add(new app.ui.kit.binding.main.AppDataBinderMapper());
    mappers.add(new MenuBinderMapper());
    mappers.add(new ViewBinderMapper());
    mappers.add(new app.core.adapt.AppDataBinderMapper());
    mappers.add(new app.core.layout.AppDataBinderMapper());
    mappers.add(new app.core.common.service.AppDataBinderMapper());
    mappers.add(new LayoutBinderMapper());
    mappers.add(new TabsFragmentBinderMapper());
    mappers.add(new app.sdk.base.cache.AppDataBinderMapper());
    mappers.add(new SdkDataBinderMapper());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids outside 0 to 5, e.g. 6, have no entry and give null.
    return BrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (viewTagFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 83));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdMap.layoutIds.get(tag);
    // Tests for null before unboxing, so an unknown tag gives 0 instead of a NullPointerException.
    return layoutId == null ? 0 : layoutId;

  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Short-circuit order matters: views is checked for null and length before views[0] is read.
    if(views != null && views.length != 0 && viewTagFlags.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(ByteStrings.decode(new byte[]{}, 134));
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }

  public static class BrIdMap {
    /**
     * Capacity 6 matches the six ids put below, 0 through 5.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);
    static {
      brNames.put(0, StringDecoder.decode(new byte[]{}, 182));
      brNames.put(1, ByteStrings.decode(new byte[]{}, 248));
      brNames.put(2, ByteStrings.decode(new byte[]{}, 200));
      brNames.put(3, ByteStrings.decode(new byte[]{}, 221));
      brNames.put(4, ByteStrings.decode(new byte[]{}, 18));
      brNames.put(5, ByteStrings.decode(new byte[]{}, 89));
    }

    private BrIdMap() {}
  }
}
