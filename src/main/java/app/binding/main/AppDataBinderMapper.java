/*
 * Maps two layout resources, R.layout.d9z and R.layout.am6, to their binding classes, and hands
 * every other layout to a list of dependency mappers. The data binding runtime calls getDataBinder
 * when a layout is inflated or bound. The static lookup turns the resource id into a small local
 * number, the root view's tag is checked against an expected string, and the matching Impl is
 * built. getLayoutId and convertBrIdToString answer the reverse lookups from the two nested
 * tables, which are filled once in static initializers.
 */
package app.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.kit.codec.TextDecoder;

import app.util.text.codec.impl.StringDecoder;
import app.binding.events.state.ActivityState;
import app.binding.adapt.AdError2;
import app.binding.main.item.ContentLayoutBindingImpl;
import app.binding.main.item.PagLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_D9Z = 1;

  private static final int LAYOUT_AM6 = 2;

  /**
   * Maps each resource id to its local constant; a missing key reads as 0, which the > 0 tests
   * below treat as a layout this mapper does not own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d9z, LAYOUT_D9Z);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am6, LAYOUT_AM6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Gives the runtime the other mappers to consult for layouts absent from this one; a new list
    // is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.library.layouts.LayoutBinderMapper());
    result.add(new app.library.widget.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new binding.root.mapper.CoreDataBinderMapper());
    result.add(new app.library.ui.layout.mapper.LayoutDataBinderMapper());
    result.add(new app.library.ui.layout.main.AppDataBinderMapper());
    result.add(new app.extra.binding.AppDataBinderMapper());
    result.add(new ActivityState());
    result.add(new AdError2());
    result.add(new app.binding.common.AppDataBinderMapper());
    result.add(new app.binding.widget.mapper.AppDataBinderMapper());
    result.add(new app.binding.ui.mapper.LayoutBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.binding.main.base.BindingMapper());
    result.add(new app.binding.main.page.mapper.LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.am6 yields LAYOUT_AM6 (2), so the second case runs; an unknown id
    // yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root identifies which layout the view came from; without it no
      // binding can be chosen, so a null tag throws a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 28));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_D9Z: {
          if(StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new PagLayoutBindingImpl(component, view);
          }
          // A tag that does not match means the view was not inflated from the expected layout;
          // the message is a decoded prefix followed by the actual tag.
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 243) + tag);
        }
        case  LAYOUT_AM6: {
          if(TextDecoder.decode(new byte[]{}, 10).equals(tag)) {
            return new ContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 156) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 46));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unrecognised tags map to 0, the runtime's value for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse table from binding property id to its name, filled once when the class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, TextDecoder.decode(new byte[]{}, 241));
      sKeys.put(1, StringDecoder.decode(new byte[]{}, 242));
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Table from layout tag string to resource id, used by getLayoutId; its two entries match the
   * two layouts handled above.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(TextDecoder.decode(new byte[]{}, 70), R.layout.d9z);
      sKeys.put(StringDecoder.decode(new byte[]{}, 189), R.layout.am6);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
