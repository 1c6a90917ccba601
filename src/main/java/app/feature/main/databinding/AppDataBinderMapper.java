/*
 * Resolves data-binding objects for three layouts in this module and hands every other layout to
 * other mappers. getDataBinder first turns a layout resource id into a small local id through
 * layoutTagIds. It then reads the root view's tag and builds the binding class whose expected tag
 * equals it. getLayoutId goes the other way, from a tag string to a layout resource id through
 * LayoutIdLookup, and convertBrIdToString reads BrIdLookup. collectDependencies lists mappers from
 * other modules, which the data-binding library also consults.
 */
package app.feature.main.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.example.app.R;
import com.tools.text.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.codec.strings.StringDecoder;
import app.feature.main.databinding.layout.FirstLayoutBinding;
import app.feature.main.databinding.layout.ThirdLayoutBinding;
import app.feature.main.databinding.layout.FourthLayoutBinding;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout is not handled by this mapper.
   */
  private static final int LAYOUT_OS0 = 3;

  private static final int LAYOUT_PE0 = 1;

  private static final int LAYOUT_QH_ = 2;

  /**
   * Keyed by layout resource id and valued by the local ids above; it is filled once in the static
   * block, and its capacity matches the three entries.
   */
  private static final SparseIntArray layoutTagIds = new SparseIntArray(3);

  static {
    layoutTagIds.put(R.layout.pe0, LAYOUT_PE0);
    layoutTagIds.put(R.layout.qh_, LAYOUT_QH_);
    layoutTagIds.put(R.layout.os0, LAYOUT_OS0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new app.common.binding.AppDataBinderMapper());
    result.add(new app.ui.widget.binding.child.ChildBinderMapperA());
    result.add(new app.ui.widget.binding.list.AppDataBinderMapper());
    result.add(new app.ui.widget.binding.menu.MenuBinderMapper());
    result.add(new app.events.ViewBinderMapper());
    result.add(new app.feature.autosize.AppDataBinderMapper());
    result.add(new app.feature.core.AppDataBinderMapper());
    result.add(new app.feature.module.binding.AppDataBinderMapper());
    result.add(new app.binding.mapper.CommonBindingMapper());
    result.add(new app.receiver.ToolbarBinderMapper());
    result.add(new app.databinding.mapper.LayoutBinderMapper());
    result.add(new app.databinding.generated.ModuleBinderMapper());
    result.add(new app.sdk.support.cache.AppDataBinderMapper());
    result.add(new app.deeplink.SdkDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id missing from BrIdLookup, so an unknown id returns null
    // rather than throwing.
    String id = BrIdLookup.brNames.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.qh_ gives 2 and reaches the LAYOUT_QH_ case, while a layout from
    // another module gives 0 and falls through to the final return null.
    int localizedLayoutId = layoutTagIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout must have a tagged root view, because the binding is chosen by tag; a
      // missing tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {} ,86));
      }
      switch(localizedLayoutId) {
        // Two binding classes share this layout, and the tag chooses between them; any other tag
        // throws with that tag appended to the message.
        case  LAYOUT_PE0: {
          if(StringDecoder.decode(new byte[] {} ,64).equals(tag)) {
            return new FirstLayoutBinding(bindingComponent, view);
          }
          if(TextDecoder.decode(new byte[] {} ,116).equals(tag)) {
            return new app.feature.main.databinding.layout.SecondLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {} ,3) + tag);
        }
        case  LAYOUT_QH_: {
          if(TextDecoder.decode(new byte[] {} ,163).equals(tag)) {
            return new ThirdLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[] {} ,173) + tag);
        }
        case  LAYOUT_OS0: {
          if(StringDecoder.decode(new byte[] {} ,3).equals(tag)) {
            return new FourthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {} ,156) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so the map is never queried with a
    // null key.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // A missing key gives null, which is mapped to 0 before unboxing so no NullPointerException
    // can occur.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTagIds.get(layoutId);
    // Only the first view's tag is checked. For a known layout, a missing tag throws; otherwise
    // this overload returns null, so it never builds a binding from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {} ,242));
      }
    }
    return null;
  }

  public static class LayoutIdLookup {
    /**
     * Maps tag strings to layout resource ids for getLayoutId, and two entries lead to
     * R.layout.pe0.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap(4);
    static {
      layoutIdsByName.put(StringDecoder.decode(new byte[] {} ,15), R.layout.pe0);
      layoutIdsByName.put(StringDecoder.decode(new byte[] {} ,205), R.layout.pe0);
      layoutIdsByName.put(StringDecoder.decode(new byte[] {} ,70), R.layout.qh_);
      layoutIdsByName.put(TextDecoder.decode(new byte[] {} ,19), R.layout.os0);
    }

    private LayoutIdLookup() {}
  }

  public static class BrIdLookup {
    /**
     * Holds binding variable ids 0 to 5 with their names, and is read only by convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);
    static {
      brNames.put(0, StringDecoder.decode(new byte[] {} ,9));
      brNames.put(1, StringDecoder.decode(new byte[] {} ,120));
      brNames.put(2, StringDecoder.decode(new byte[] {} ,181));
      brNames.put(3, TextDecoder.decode(new byte[] {} ,254));
      brNames.put(4, StringDecoder.decode(new byte[] {} ,14));
      brNames.put(5, StringDecoder.decode(new byte[] {} ,114));
    }

    private BrIdLookup() {}
  }
}
