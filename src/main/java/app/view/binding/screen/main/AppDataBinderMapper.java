package app.view.binding.screen.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.app.R;
import com.util.text.TextCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.codec.impl.StringDecoder;
import app.view.binding.main.MainBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  
  private static final int LAYOUT_MAIN = 1;
  
  private static final SparseIntArray layoutCodes;
  
  static {
    final int tmpCode = LAYOUT_MAIN;
    layoutCodes = new SparseIntArray(tmpCode);
    layoutCodes.put(R.layout.d3b, LAYOUT_MAIN);
  }
  
  public static class LayoutIdMap{
    public static final HashMap<String, Integer> layoutIds;
    
    static {
      final Integer layoutId = LAYOUT_MAIN;
      layoutIds = new HashMap<String, Integer>(layoutId);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 84), R.layout.d3b);
    }
    
    private LayoutIdMap() {}
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.core.layouts.LayoutBinderMapper());
    result.add(new app.databinding.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new binding.root.mapper.CoreDataBinderMapper());
    result.add(new app.core.modules.layout.mapper.LayoutDataBinderMapper());
    result.add(new app.core.modules.layout.main.ModuleDataBinderMapper());
    result.add(new app.common.binding.CommonDataBinderMapper());
    result.add(new app.view.events.state.ActivityState());
    result.add(new app.view.autosize.AutoSizeDataBinderMapper());
    result.add(new app.view.extras.ExtrasDataBinderMapper());
    result.add(new app.view.widgets.base.WidgetsDataBinderMapper());
    result.add(new app.view.dialogs.base.DialogsDataBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.view.binding.screen.common.ScreenDataBinderMapper());
    result.add(new app.databinding.mapper.main.MainDataBinderMapper());
    return result;
  }
  
  @Override
  public String convertBrIdToString(final int localizedId) {
    return BrIdNames.names.get(localizedId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
      final int layoutId) {
    final int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(TextCipher.decode(new byte[]{}, 32));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAIN: {
                      if (TextCipher.decode(new byte[]{}, 155).equals(tag)) {
                    return new MainBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException(TextCipher.decode(new byte[]{}, 53) + tag);
                }
      }
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views,
      final int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 183));
      }
      return null;
    }
    return null;
  }
  
  public static class BrIdNames{
    public static final SparseArray<String> names;
    
    static {
      final int tmpCode = LAYOUT_MAIN;
      names = new SparseArray<String>(tmpCode);
      names.put(0, StringDecoder.decodeString(new byte[]{}, 50));
    }
    
    private BrIdNames() {}
  }
}
