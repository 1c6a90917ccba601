/*
 * Maps data-binding layout ids to generated binding classes for this module's two layouts, and
 * lists the other modules' mappers to consult as well. A layout id is first turned into a local
 * constant through LAYOUT_IDS; for the one-view binder, the view's tag is then checked against the
 * expected text before a binding is built. getLayoutId and convertBrIdToString look things up in
 * the static tables in LayoutIds and BrNames.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.kit.text.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding9.LayoutBinderMapper;
import app.core.common.binding.layout.DetailBinding;
import app.core.common.binding.layout.ItemBinding;
import app.core.common.config.AppDataBinderMapper;
import app.deeplink.SdkDataBinderMapper;
import app.lib.widget.ui.base.BaseBinderMapper;
import app.lib.widget.ui.menu.MenuBinderMapper;
import app.util.text.codec.impl.StringDecoder;

public class BindingMapper extends DataBinderMapper {
  private static final int LAYOUT_ITEM = 1;

  private static final int LAYOUT_DETAIL = 2;

  /**
   * Ids that are not listed here come back as 0 from SparseIntArray.get, and that is why the
   * binders test for a value greater than 0.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.item_layout, LAYOUT_ITEM);
    LAYOUT_IDS.put(R.layout.detail_layout, LAYOUT_DETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers, matching the initial capacity. Two of them share the class name
    // AppDataBinderMapper but come from different packages, so one is written out in full.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new BaseBinderMapper());
    result.add(new app.lib.widget.ui.databinding.AppDataBinderMapper());
    result.add(new MenuBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.autosize.adapt.AppDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new SdkDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 3 are filled in BrNames; any other id gets null from SparseArray.get.
    return BrNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.detail_layout gives 2 (LAYOUT_DETAIL), while a layout from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this fails
        // at once.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 10));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEM: {
          // The tag has to equal the expected text exactly; if it holds anything else, the
          // IllegalArgumentException below is thrown with the tag added to its message.
          if(TextDecoder.decode(new byte[]{}, 65).equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 16) + tag);
        }
        case  LAYOUT_DETAIL: {
          if(StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
            return new DetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 120) + tag);
        }
      }
    }
    // Null here means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A name that is not in the table gives null from the map; it is turned into 0 so that the
    // unboxing cannot throw.
    Integer tmpVal = LayoutIds.layoutsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before the first element is read, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For known layouts, only the first view's tag is checked; whether or not that check passes,
    // no binding is built on this path.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 20));
      }
    }
    return null;
  }

  /**
   * Maps layout names to resource ids for getLayoutId; it holds two entries, one for each layout
   * in LAYOUT_IDS.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutsByName = new HashMap<String, Integer>(2);

    static {
      layoutsByName.put(StringDecoder.decode(new byte[]{}, 150), R.layout.item_layout);
      layoutsByName.put(TextDecoder.decode(new byte[]{}, 76), R.layout.detail_layout);
    }

    private LayoutIds() {
    }
  }

  /**
   * Variable names indexed by their binding-resource id, read by convertBrIdToString.
   */
  public static class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(4);

    static {
      names.put(0, TextDecoder.decode(new byte[]{}, 164));
      names.put(1, StringDecoder.decode(new byte[]{}, 253));
      names.put(2, TextDecoder.decode(new byte[]{}, 215));
      names.put(3, TextDecoder.decode(new byte[]{}, 252));
    }

    private BrNames() {
    }
  }
}
