/*
 * Tells the data binding framework how to build the binding for one layout resource, and names the
 * other mappers that are consulted alongside it. getDataBinder first looks up the layout id in
 * layoutTypes, where a positive code means this mapper owns the layout. It then requires the root
 * view's tag to equal an expected string before it builds DetailBindingImpl. getLayoutId and
 * convertBrIdToString only read the two nested static tables, and the multi-view overload never
 * builds a binding.
 */
package app.feature.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;

import app.ui.binding.text.StringDecoder;

import com.util.text.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_DETAIL = 1;

  /**
   * Resource id to internal code. SparseIntArray.get returns 0 for absent keys, so codes start at
   * 1 and 0 means "not owned here".
   */
  private static final SparseIntArray layoutTypes;

  static {
    SparseIntArray tmpTypes = new SparseIntArray(1);
    tmpTypes.put(R.layout.aez, LAYOUT_DETAIL);
    layoutTypes = tmpTypes;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 10 is only an initial capacity; 23 mappers are added below and the list grows to hold
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new app.tag.AppDataBinderMapper());
    result.add(new app.events.EventsBinderMapper());
    result.add(new app.autosize.adapt.AppDataBinderMapper());
    result.add(new app.databinding6.AppDataBinderMapper());
    result.add(new app.databinding8.AppDataBinderMapper());
    result.add(new app.binding.mapper2.LayoutBinderMapper());
    result.add(new ui.core.core.ModuleBinderMapper());
    result.add(new ui.core.common.ModuleBinderMapper());
    result.add(new ui.core.widget.ModuleBinderMapper());
    result.add(new ui.core.media.ModuleBinderMapper());
    result.add(new ui.core.support.core.core.ModuleBinderMapper());
    result.add(new ui.core.support.common.core.ModuleBinderMapper());
    result.add(new ui.core.support.common.common.ModuleBinderMapper());
    result.add(new ui.view.core.ModuleBinderMapper());
    result.add(new ui.app.core.core.SharedBinderMapper());
    result.add(new ui.app.binding.ModuleBinderMapper());
    result.add(new ui.app.widget.core.ModuleBinderMapper());
    result.add(new ui.app.promo.core.ModuleBinderMapper());
    result.add(new ui.extra.core.core.ModuleBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has an entry, so every other id yields null.
    String localizedName = BrIdStringMap.names.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For R.layout.aez this gives LAYOUT_DETAIL (1); any other id gives 0 and falls through to the
    // final null.
    final int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to a layout variant, so it fails here rather than
      // building a wrong binding.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 86));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DETAIL: {
          // The expected string is compared against the tag. A mismatch skips construction and
          // throws below with the actual tag appended to the message.
          if (com.kit.codec.StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new app.view.binding.detail.DetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ui.text.common.core.TextDecoder.decode(new byte[]{}, 181) + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout, leaving it to the
    // dependencies.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null key and an unknown key both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns before views[0] is read, so a null or empty array cannot cause an index or null
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = layoutTypes.get(layoutId);
    // Even for an owned layout this overload creates nothing; it only rejects a missing tag and
    // then returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[] {  }, 73));
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    /**
     * Tag string to layout resource, read by getLayoutId; its single entry maps to R.layout.aez.
     */
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(1);

    static {
      ids.put(com.kit.codec.StringDecoder.decode(new byte[]{}, 162), R.layout.aez);
    }

    private LayoutIdMap() {}
  }

  public static class BrIdStringMap {
    /**
     * BR id to name, read by convertBrIdToString; its only key is 0.
     */
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, StringCodec.decode(new byte[] {  }, 173));
    }

    private BrIdStringMap() {}
  }
}
