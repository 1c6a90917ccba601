/*
 * Resolves Android data-binding requests for one layout in this module and links to the mappers of
 * the other modules. A layout resource id is turned into a local index through LAYOUT_ID_MAP. The
 * single-view getDataBinder checks the root view's tag before it builds a
 * ContentScrollBindingImpl, while getLayoutId goes the other way, from a tag string to a layout id
 * through LayoutIdLookup. convertBrIdToString reads BrIdLookup, and collectDependencies gives the
 * runtime the other mappers to try for layouts not handled here.
 */
package app.ui.dialog3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.strings.codec.TextDecoder;
import app.ui.lut.binding.content.ContentScrollBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ID_COUNT = 1;

  /**
   * Keys are layout resource ids and values are local indices starting at 1. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout this mapper does not
   * handle.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(1);

  // Maps the layout resource to its internal binding index
  static {
    LAYOUT_ID_MAP.put(R.layout.ckq, 1);
  }

  public AppDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 27 mappers added below. Listing them lets the data-binding runtime
    // resolve layouts and BR ids that this mapper does not cover.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(27);
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new binding.second.SecondBinderMapper());
    mappers.add(new app.lib.ui.LayoutBinderMapper());
    mappers.add(new app.lib.common.BindingMapper());
    mappers.add(new app.window.FirstBinderMapper());
    mappers.add(new binding.root.mapper.CoreDataBinderMapper());
    mappers.add(new app.lib.modules.secondary.binding.LayoutDataBinderMapper());
    mappers.add(new app.lib.modules.secondary.extras.AppDataBinderMapper());
    mappers.add(new app.shared.binding.AppDataBinderMapper());
    mappers.add(new app.main.base.binding.ActivityState());
    mappers.add(new app.main.start.AppDataBinderMapper());
    mappers.add(new app.main.data.AppDataBinderMapper());
    mappers.add(new app.main.config.binding.AppDataBinderMapper());
    mappers.add(new app.main.tab.base.LayoutBinderMapper());
    mappers.add(new app.feature.binding.FeatureBinderMapper());
    mappers.add(new app.main.ui.dialog.AppDataBinderMapper());
    mappers.add(new app.main.ui.pages.overview.LayoutDataBinderMapper());
    mappers.add(new app.main.ui.pages.detail.AppDataBinderMapper());
    mappers.add(new app.main.ui.pages.list.AppDataBinderMapper());
    mappers.add(new app.main.ui.pages.search.LayoutBinderMapper());
    mappers.add(new app.main.ui.pages.browse.BindingMapper());
    mappers.add(new app.main.ui.pages.preview.BindingMapper());
    mappers.add(new app.main.ui.pages.history.LayoutDataBinderMapper());
    mappers.add(new app.ui.databinding.mapper.SecondaryDataBinderMapper());
    mappers.add(new app.main.ui.pages.favorites.BindingMapper());
    mappers.add(new app.main.ui.pages.settings.AppDataBinderMapper());
    mappers.add(new app.main.ui.pages.more.AppDataBinderMapper());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return BrIdLookup.brIds.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.ckq maps to 1 and goes on to the tag check, while any other id maps
    // to 0 and falls through to return null, so another mapper can try it.
    layoutId = LAYOUT_ID_MAP.get(layoutId);
    if (layoutId > 0) {
      Object tag = view.getTag();
      // Without a root tag the view cannot be checked against the expected layout, so binding
      // fails with an exception instead of returning a binding.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 190));
      }

      if (layoutId == 1) {
        // A tag that differs from the expected value is rejected, and the actual tag is appended
        // to the exception message.
        if (!TextDecoder.decode(new byte[]{}, 64).equals(tag)) {
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 83) + tag);
        }

        return new ContentScrollBindingImpl(component, view);
      }
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a missing entry both return 0, the same "unknown" value that LAYOUT_ID_MAP.get
    // gives.
    if (tag == null) {
      return 0;
    } else {
      Integer layoutId = LayoutIdLookup.layoutIds.get(tag);
      return layoutId != null ? layoutId : 0;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding. For a known layout it only checks that the first view
    // has a tag, then returns null. A null or empty array skips the check.
    if (views != null && views.length != 0) {
      if (LAYOUT_ID_MAP.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 62));
      }
    }

    return null;
  }

  public static class BrIdLookup {
    /**
     * Indexed by BR id. SparseArray.get returns null for an id that is not present, and
     * convertBrIdToString passes that null through.
     */
    public static final SparseArray<String> brIds = new SparseArray<String>(2);

    static {
      brIds.put(0, TextDecoder.decode(new byte[]{}, 107));
      brIds.put(1, TextDecoder.decode(new byte[]{}, 35));
    }

    private BrIdLookup() {
    }
  }

  public static class LayoutIdLookup {
    /**
     * This is the reverse lookup that getLayoutId uses, from a layout tag string to its resource
     * id.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, 193), R.layout.ckq);
    }

    private LayoutIdLookup() {
    }
  }
}
