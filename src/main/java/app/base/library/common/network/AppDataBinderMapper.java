/*
 * Maps data-binding layout ids, tags and BR ids for the framework's DataBinderMapper lookup, and
 * chains three other mappers through collectDependencies. Layout ids are looked up in INT_MAP,
 * tags in InnerLayoutIdLookup and BR ids in InnerBrLookup. Of these three static tables, the shown
 * code fills only InnerBrLookup, with a single entry.
 */
package app.base.library.common.network;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.k.y.lerq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.library.common.menu.MenuBinderMapper;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
  public AppDataBinderMapper() {
  }
  @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
      // SparseIntArray.get returns 0 for an absent key, so an unmapped layoutId skips the tag
      // check and the method returns null.
      int localizedLayoutId = INT_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(lerq.oOOOoOOO(new byte[]{}, 50));
      }
    }
    return null;
  }

  @Override
    public ViewDataBinding getDataBinder(
        androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] view,
        int layoutId) {
      // A null or empty array returns null here, before view[0] is read, since reading it would
      // throw.
      if(view == null || view.length == 0) {
        return null;
      }
      int localizedLayoutId = INT_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(lerq.oOOOoOOO(new byte[]{}, 155));
      }
    }
    return null;
  }

    @Override
    public int getLayoutId(String tag) {
      if (tag == null) {
        return 0;
      }
      // A null tag and an unknown tag both give 0.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }
  @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for every id except 0, the one key put in InnerBrLookup.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }
  @Override
    public List<DataBinderMapper> collectDependencies() {
      // Each call builds a new list and new mapper instances; the capacity of 3 matches the three
      // entries added.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new MenuBinderMapper());
      result.add(new app.autosize.adapt.AppDataBinderMapper());
      return result;
    }

  private static final android.util.SparseIntArray INT_MAP = new android.util.SparseIntArray(0);

    public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(0);

    private InnerLayoutIdLookup() {
    }
  }

    public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
          sKeys.put(0, lerq.oOOOoOOO(new byte[]{}, 192));
    }

    private InnerBrLookup() {
    }
  }

    }
