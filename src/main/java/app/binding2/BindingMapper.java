/*
 * Acts as a data-binding mapper that gathers the mappers of other modules and answers lookups for
 * binding-resource ids and layout tags from two static tables. collectDependencies hands the
 * framework the other mappers. getLayoutId reads LayoutIds and convertBrIdToString reads
 * BrIdNames. Both getDataBinder overloads only check whether the layout id has a positive entry in
 * viewTagFlags and, if so, require the view to carry a tag; in every other case they return null.
 */
package app.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.util.text.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.deeplink.SdkDataBinderMapper;
import app.databinding.mapper.LayoutBinderMapper;
import app.extension.ExtensionBinderMapper;
import app.ui.common.CommonBinderMapper;
import app.ui.core.CoreBinderMapper;
import app.ui.menu.MenuBinderMapper;
import app.strings.StringDecoder;

public class BindingMapper extends DataBinderMapper {
  
  private static final SparseIntArray viewTagFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below, and the list keeps them in the order they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new DataBinderMapperImpl());
    result.add(new CoreBinderMapper());
    result.add(new CommonBinderMapper());
    result.add(new MenuBinderMapper());
    result.add(new ExtensionBinderMapper());
    result.add(new app.autosize.adapt.AppDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.cache.marker.AppDataBinderMapper());
    result.add(new app.binding.BindingMapper());
    result.add(new SdkDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
      // SparseArray.get yields null for any id other than 0 to 5, the keys BrIdNames fills in.
      return BrIdNames.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int mLayoutId) {
    // SparseIntArray.get returns 0 for a missing key, so only layouts stored with a positive value
    // reach the tag check.
    if (viewTagFlags.get(mLayoutId) > 0) {
      if (view.getTag() == null) {
          throw new RuntimeException(StringCipher.decode(new byte[]{}, 10));
      }
    }
    
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag); 
    // An unknown tag gives a null Integer, which is mapped to 0 here instead of being unboxed; a
    // null tag already returned 0 above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int mLayoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if (views == null || views.length == 0) {
        return null;
    }
    if (viewTagFlags.get(mLayoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 95));
      }
    }
    
    return null;
  }

  public static class BrIdNames {
    /**
     * Holds six entries, keys 0 to 5, filled once when the class is first loaded.
     */
    public static final SparseArray<String> names = new SparseArray<>(6);
    
    static {
      names.put(0, StringDecoder.decode(new byte[]{}, 189));
      names.put(1, StringDecoder.decode(new byte[]{}, 11));
      names.put(2, StringCipher.decode(new byte[]{}, 93));
      names.put(3, StringCipher.decode(new byte[]{}, 114));
      names.put(4, StringDecoder.decode(new byte[]{}, 255));
      names.put(5, StringDecoder.decode(new byte[]{}, 9));
    }

    private BrIdNames() {}

  }
  
  /**
   * HashMap 用于存储布局 id
  */
  public static class LayoutIds {
    /**
     * Starts empty, so getLayoutId returns 0 for any tag not put here.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
