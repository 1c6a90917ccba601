/*
 * Resolves binding classes for the rql and k41 layouts, and lists seventeen other mappers as
 * dependencies for the rest of the app. getDataBinder first turns the resource id into a local
 * code through layoutIdMap. It then checks the root view's tag against a decoded expected value
 * before constructing the implementation. getLayoutId goes the other way, from a tag string to a
 * resource id. The two nested lookup classes hold static tables that are filled when each class is
 * first loaded.
 */
package app.feature.ui.screens.promo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.text.decoder.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_RQL_CODE = 1;

  private static final int LAYOUT_K41_CODE = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.rql, LAYOUT_RQL_CODE);
    layoutIdMap.put(R.layout.k41, LAYOUT_K41_CODE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new app.core.base.BaseBinderMapper());
    result.add(new app.core.layouts.LayoutBinderMapper());
    result.add(new app.core.widget.WidgetBinderMapper());
    result.add(new app.core.window.WindowBinderMapper());
    result.add(new binding.root.mapper.CoreDataBinderMapper());
    result.add(new app.core.components.layout.mapper.LayoutDataBinderMapper());
    result.add(new app.core.components.layout.main.MainLayoutBinderMapper());
    result.add(new app.shared.binding.SharedBinderMapper());
    result.add(new app.feature.events.state.EventsBinderMapper());
    result.add(new app.feature.adapt.AdaptBinderMapper());
    result.add(new app.feature.panel.PanelBinderMapper());
    result.add(new app.feature.dialogs.binding.DialogsBinderMapper());
    result.add(new app.feature.pages.binding.PagesBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.feature.ui.screens.common.ScreensBinderMapper());
    result.add(new app.databinding.mapper.main.MainDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since BR_NAMES registers only one name.
    return BrIdLookup.BR_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Unknown layout ids skip to the final return null, so one of the dependency mappers can
    // resolve them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(app.common.text.codec.StringDecoder.decodeString(new byte[]{}, 13));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RQL_CODE: {
          // The tag must equal the decoded string exactly. Any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if(TextDecoder.decodeString(new byte[]{}, 164).equals(tag)) {
            return new ui.promo.layout.PromoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decodeString(new byte[]{}, 73) + tag);
        }
        case  LAYOUT_K41_CODE: {
          if(TextDecoder.decodeString(new byte[]{}, 15).equals(tag)) {
            return new ui.promo.layout.BannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decodeString(new byte[]{}, 206) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that means not handled in layoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Even for rql or k41, the method returns null after the tag check, so neither layout is bound
    // from several root views here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decodeString(new byte[]{}, 197));
      }
    }
    return null;
  }

  public static class BrIdLookup {
    /**
     * Capacity 1, holding the one entry at id 0.
     */
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      BR_NAMES.put(0, TextDecoder.decodeString(new byte[]{}, 176));
    }

    /**
     * Private constructor, because only the static table is used.
     */
    private BrIdLookup() {
    }
  }

  public static class LayoutIdLookup {
    /**
     * Keys are decoded tag strings. Values are the R.layout ids that getLayoutId returns.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(2);

    static {
      LAYOUT_IDS.put(app.common.text.codec.StringDecoder.decodeString(new byte[]{}, 187), R.layout.rql);
      LAYOUT_IDS.put(TextDecoder.decodeString(new byte[]{}, 6), R.layout.k41);
    }

    /**
     * Private constructor; callers use only LAYOUT_IDS.
     */
    private LayoutIdLookup() {
    }
  }
}
