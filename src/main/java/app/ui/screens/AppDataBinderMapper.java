/*
 * Maps each layout resource of these screens to its binding class in two steps. The static block
 * fills LAYOUT_CODES, from layout id to a private code, and TAG_TO_LAYOUT, from root tag to layout
 * id. getDataBinder then switches on that code to build the binding for an inflated view, and
 * getLayoutId answers the reverse question from a view's tag. Both tables are filled once when the
 * class loads and are only read afterwards. Adding a layout means one code constant, one put line
 * and one switch case.
 */
package app.ui.screens;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Data-binding mapper of the screens' layouts (tabs, power-saving modes, battery, splash). */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Codes serve only as switch labels, and each must be non-zero and distinct. SparseIntArray.get
   * returns 0 for a layout id that was never put, and that 0 has to fall through to the default
   * case.
   */
  private static final int LAYOUT_TAB_ITEM = 1;
  private static final int LAYOUT_ITEM_LIST = 2;
  private static final int LAYOUT_INTERVAL_PICKER = 3;
  private static final int LAYOUT_GRID = 4;
  private static final int LAYOUT_PROGRESS_ITEM = 5;
  private static final int LAYOUT_SELECTABLE_ITEM = 6;
  private static final int LAYOUT_TITLE_ITEM = 7;
  private static final int LAYOUT_CONTENT_SCROLL = 8;
  private static final int LAYOUT_MODE_SETTINGS = 9;
  private static final int LAYOUT_TAB_STRIP = 10;
  private static final int LAYOUT_FRAME = 11;
  private static final int LAYOUT_LIST_SCREEN = 12;
  private static final int LAYOUT_PROGRESS = 13;
  private static final int LAYOUT_PERMISSION = 14;
  private static final int LAYOUT_SPLASH = 15;
  private static final int LAYOUT_PROGRESS_BASE = 16;
  private static final int LAYOUT_STORAGE_INFO = 17;
  private static final int LAYOUT_SIX_CHILD = 18;
  private static final int LAYOUT_IMAGE_TWO_TEXT = 19;
  private static final int LAYOUT_CLICKABLE_CARD = 20;
  private static final int LAYOUT_ACTION_VIEW = 21;
  private static final int LAYOUT_PAG_SHAPE = 22;
  private static final int LAYOUT_ITEM_LAYOUT = 23;
  private static final int LAYOUT_RECYCLER = 24;
  private static final int LAYOUT_IMAGE_ROW = 25;
  private static final int LAYOUT_CARD_ITEM = 26;
  private static final int LAYOUT_MAIN_PAGER = 27;
  private static final int LAYOUT_SINGLE = 28;
  private static final int LAYOUT_AD_READER = 29;
  private static final int LAYOUT_ONE_FRAME = 30;
  /**
   * These three skip past 30 but work the same way. Any unused non-zero value does, as long as it
   * matches its case in getDataBinder.
   */
  private static final int LAYOUT_OPTIONS_DIALOG = 3001;
  private static final int LAYOUT_INCLUDED_PAG = 3002;
  private static final int LAYOUT_PAG_GRID = 3003;

  /**
   * Keyed by R.layout id. The capacity of 30 is only a sizing hint; the array grows to hold the 33
   * entries put below.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(30);
  /**
   * Keyed by the tag that the data binding library reads from a bound layout's root view, in the
   * form "layout/<name>_0". The values are R.layout ids.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  static {
    // Each row ties one layout into both tables at once; for example, R.layout.storage_info gets
    // code 17 and tag "layout/storage_info_0".
    put(R.layout.u88, "layout/u88_0", LAYOUT_TAB_ITEM);
    put(R.layout.x5v, "layout/x5v_0", LAYOUT_ITEM_LIST);
    put(R.layout.c9k, "layout/c9k_0", LAYOUT_INTERVAL_PICKER);
    put(R.layout.noh, "layout/noh_0", LAYOUT_GRID);
    put(R.layout.fragment_progress_item, "layout/fragment_progress_item_0", LAYOUT_PROGRESS_ITEM);
    put(R.layout.an1, "layout/an1_0", LAYOUT_SELECTABLE_ITEM);
    put(R.layout.q5s, "layout/q5s_0", LAYOUT_TITLE_ITEM);
    put(R.layout.ckq, "layout/ckq_0", LAYOUT_CONTENT_SCROLL);
    put(R.layout.fragment_mode_settings, "layout/fragment_mode_settings_0", LAYOUT_MODE_SETTINGS);
    put(R.layout.fy2, "layout/fy2_0", LAYOUT_TAB_STRIP);
    put(R.layout.ikh, "layout/ikh_0", LAYOUT_FRAME);
    put(R.layout.f58, "layout/f58_0", LAYOUT_LIST_SCREEN);
    put(R.layout.fragment_progress, "layout/fragment_progress_0", LAYOUT_PROGRESS);
    put(R.layout.rf5, "layout/rf5_0", LAYOUT_PERMISSION);
    put(R.layout.wau, "layout/wau_0", LAYOUT_SPLASH);
    put(R.layout.progress_base, "layout/progress_base_0", LAYOUT_PROGRESS_BASE);
    put(R.layout.storage_info, "layout/storage_info_0", LAYOUT_STORAGE_INFO);
    put(R.layout.k_t, "layout/k_t_0", LAYOUT_SIX_CHILD);
    put(R.layout.o4b, "layout/o4b_0", LAYOUT_IMAGE_TWO_TEXT);
    put(R.layout.zaf, "layout/zaf_0", LAYOUT_CLICKABLE_CARD);
    put(R.layout.p7b, "layout/p7b_0", LAYOUT_ACTION_VIEW);
    put(R.layout.uxs, "layout/uxs_0", LAYOUT_PAG_SHAPE);
    put(R.layout.sbq, "layout/sbq_0", LAYOUT_ITEM_LAYOUT);
    put(R.layout.q7j, "layout/q7j_0", LAYOUT_RECYCLER);
    put(R.layout.hn0, "layout/hn0_0", LAYOUT_IMAGE_ROW);
    put(R.layout.ysa, "layout/ysa_0", LAYOUT_CARD_ITEM);
    put(R.layout.m18, "layout/m18_0", LAYOUT_MAIN_PAGER);
    put(R.layout.ewm, "layout/ewm_0", LAYOUT_SINGLE);
    put(R.layout.t9m, "layout/t9m_0", LAYOUT_AD_READER);
    put(R.layout.gsf, "layout/gsf_0", LAYOUT_ONE_FRAME);
    put(R.layout.options_dialog, "layout/options_dialog_0", LAYOUT_OPTIONS_DIALOG);
    put(R.layout.l1f, "layout/l1f_0", LAYOUT_INCLUDED_PAG);
    put(R.layout.yje, "layout/yje_0", LAYOUT_PAG_GRID);
  }

  /**
   * Writes both directions for one layout. A repeated layoutId or tag replaces the earlier entry
   * instead of adding a second one.
   */
  private static void put(int layoutId, String tag, int code) {
    LAYOUT_CODES.put(layoutId, code);
    TAG_TO_LAYOUT.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id reads as 0 from LAYOUT_CODES and reaches the default case. For example,
    // R.layout.storage_info reads 17 and builds a StorageInfoBinding over the view.
    switch (LAYOUT_CODES.get(layoutId)) {
      case LAYOUT_TAB_ITEM: return new app.binding.mapper2.binding.TabItemBinding(component, view);
      case LAYOUT_ITEM_LIST: return new app.settings.databinding.ItemListBinding(component, view);
      case LAYOUT_INTERVAL_PICKER:
        return new app.ui.main.home.list.binding.IntervalPickerBinding(component, view);
      case LAYOUT_GRID: return new app.ui.binding.detail.GridBinding(component, view);
      case LAYOUT_PROGRESS_ITEM: return new app.ui.binding.detail.ProgressItemBinding(component, view);
      case LAYOUT_SELECTABLE_ITEM:
        return new app.ui.binding.registry.layout.SelectableItemBinding(component, view);
      case LAYOUT_TITLE_ITEM: return new app.ui.binding.registry.layout.TitleItemBinding(component, view);
      case LAYOUT_CONTENT_SCROLL: return new app.ui.lut.binding.content.ContentScrollBindingImpl(component, view);
      case LAYOUT_MODE_SETTINGS:
        return new app.ui.screen.mode.edit.databinding.SettingsBinding(component, view);
      // Only this layout is obtained through a static bind call instead of a constructor.
      case LAYOUT_TAB_STRIP: return app.ui.main.tabs.databinding.TabStripBinding.bind(component, view);
      case LAYOUT_FRAME: return new app.ui.binding.frame.FrameLayoutBindingImpl(component, view);
      case LAYOUT_LIST_SCREEN: return new ui.binding.layout.ListScreenBinding(component, view);
      case LAYOUT_PROGRESS:
        return new app.core.feature.tools.boost.binding.ProgressFragmentBinding(component, view);
      case LAYOUT_PERMISSION: return new app.ui.binding.detail.PermissionBinding(component, view);
      case LAYOUT_SPLASH: return new app.ui.binding3.PagTextBinding(component, view);
      case LAYOUT_PROGRESS_BASE: return new app.download.ui.binding.ProgressBaseBinding(component, view);
      case LAYOUT_STORAGE_INFO: return new app.download.ui.binding.StorageInfoBinding(component, view);
      case LAYOUT_SIX_CHILD: return new app.ui.binding.panel.SixChildLayoutBindingImpl(component, view);
      case LAYOUT_IMAGE_TWO_TEXT: return new app.ui.binding.panel.ImageTwoTextBindingImpl(component, view);
      case LAYOUT_CLICKABLE_CARD: return new app.ui.databinding.layout2.LayoutBindingImpl(component, view);
      case LAYOUT_ACTION_VIEW: return new app.ui.binding2.ProgressHostBindingImpl(component, view);
      case LAYOUT_PAG_SHAPE: return new app.ui.bindings.main.PagShapeBindingImpl(component, view);
      case LAYOUT_ITEM_LAYOUT: return new app.item.ui.binding.layout.ItemLayoutBindingImpl(component, view);
      case LAYOUT_RECYCLER: return new app.ui.binding3.RecyclerItemBinding(component, view);
      case LAYOUT_IMAGE_ROW: return new app.ui.bindings.main.ImageLinearLayoutBindingImpl(component, view);
      case LAYOUT_CARD_ITEM: return new app.ui.databinding.CardItemBindingImpl(component, view);
      case LAYOUT_MAIN_PAGER: return new app.ui.databinding.MainPagerBindingImpl(component, view);
      case LAYOUT_SINGLE: return new app.ui.databinding.layout.SingleLayoutBinding(component, view);
      case LAYOUT_AD_READER: return new app.ui.binding.layout.ProgressLayoutBinding(component, view);
      case LAYOUT_ONE_FRAME: return new app.ui.binding.layout.TibLayoutBinding(component, view);
      case LAYOUT_OPTIONS_DIALOG:
        return new app.databinding.mapper.options.OptionsDialogBindingImpl(component, view);
      case LAYOUT_INCLUDED_PAG: return new app.ui.binding3.IncludedPagBinding(component, view);
      case LAYOUT_PAG_GRID: return new app.ui.binding3.PagGridBinding(component, view);
      // Returning null tells the caller that this mapper has no binding for the layout.
      default: return null;
    }
  }

  /**
   * Always returns null, so no layout here is bound from several root views through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, meaning no layout; for example, "layout/storage_info_0"
    // yields R.layout.storage_info.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns null for every id, so no binding-variable name is resolved here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Returns a fresh empty list on each call, so this mapper names no other mapper to consult.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<>();
  }
}
