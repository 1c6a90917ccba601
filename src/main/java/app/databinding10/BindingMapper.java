/*
 * Combines five other binder mappers through collectDependencies and answers lookups from three
 * static tables. brKeys maps a layout id to an int, LayoutIds.ids maps a tag to a layout id, and
 * BrIds.values maps a binding id to a name. Both getDataBinder overloads require a view tag when
 * brKeys gives a positive value, then return null.
 */
package app.databinding10;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.window.FirstBinderMapper;
import app.databinding.layouts.LayoutBinderMapper;
import binding.second.SecondBinderMapper;
import app.ui.main.AppDataBinderMapper;
import app.util.text.codec.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  /**
   * The array is created empty and nothing here adds to it, so get returns the SparseIntArray
   * default 0 and the tag checks are skipped.
   */
  public static final SparseIntArray brKeys = new SparseIntArray(0);

  public static class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }

  public static class BrIds {
    public static final SparseArray<String> values = new SparseArray<String>(1);

    static {
      // Only id 0 gets a name; convertBrIdToString returns null for every other id.
      values.put(0,
          StringDecoder.decode(new byte[] {}, 21));
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new SecondBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new FirstBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = brKeys.get(layoutId);
    // Only a positive mapped value demands a tag. A missing tag then throws; otherwise the method
    // falls through to null.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 194));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 25));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, so 0 means no layout found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.values.get(localId);
    return tmpVal;
  }
}
