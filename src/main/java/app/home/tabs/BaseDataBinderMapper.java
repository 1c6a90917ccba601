/*
 * Serves data-binding lookups for a module that registers no layouts of its own. The layout table
 * and the tag table are both empty, so while they stay that way both getDataBinder overloads
 * return null for every layout id and getLayoutId returns 0 for any tag. Its working parts are
 * collectDependencies, which supplies the other mappers to consult, and a one-entry table that
 * names binding variable id 0.
 */
package app.home.tabs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import util.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.second.SecondBinderMapper;
import app.databinding.layouts.LayoutBinderMapper;
import app.window.FirstBinderMapper;
import app.core.binding.AppDataBinderMapper;
import app.strings.StringDecoder;

public class BaseDataBinderMapper extends DataBinderMapper {
  public static final SparseIntArray sLayoutIdLookup;

  static {
    sLayoutIdLookup = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View v,
      int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so with an empty table this returns before
    // the view or its tag is touched.
    if (sLayoutIdLookup.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = v.getTag();
    if (tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 84));
    }
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null here, before views[0] is read and could throw an index
    // error.
    if (views == null || views.length == 0) {
      return null;
    }
    if (sLayoutIdLookup.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException(Strings.decode(new byte[] {  }, 237));
    }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.sNameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present in the table, so every other id gives null.
    String tmpVal = BrIds.sIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, and each call builds new instances rather
    // than reusing them.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new SecondBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new FirstBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  public static class BrIds {
    public static final SparseArray<String> sIdToName = new SparseArray<String>(1);

    static {
      sIdToName.put(0, StringDecoder.decode(new byte[] {  }, 176));
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> sNameToLayoutId = new HashMap<String, Integer>(0);
  }
}
