/*
 * Turns this module's data-binding layouts into binding objects: a layout resource id is mapped to
 * a small type code through layoutIdToType, and getDataBinder switches on that code, checks the
 * root view's tag against a string expected for that layout and constructs the matching binding
 * class. Two nested holder classes serve the reverse lookups, layout name to id for getLayoutId
 * and variable id to name for convertBrIdToString. All three tables are filled in static
 * initialisers, and the shown code only reads them afterwards. collectDependencies returns further
 * mappers for the data binding library to use alongside this one.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.marker.data.AppDataBinderMapper;
import app.binding.BindingMapper;
import app.databinding.mapper.binding.ToolbarBinding;
import app.databinding.mapper.binding.ItemBinding2;
import app.databinding.mapper.binding.RowBinding;
import app.databinding.mapper.binding.ListBinding;
import app.databinding.mapper.binding.ContentBinding;
import app.databinding.mapper.binding.ButtonBinding;
import app.databinding.mapper.binding.ImageBinding;
import app.databinding.mapper.binding.TextBinding;
import app.databinding.mapper.binding.HeaderBinding;
import app.databinding.mapper.binding.DialogBinding;
import app.databinding.mapper.binding.FooterBinding;
import app.databinding.mapper.binding.LabelBinding;
import app.databinding.mapper.binding.PanelBinding;
import app.databinding.mapper.binding.CellBinding;
import app.databinding.mapper.binding.CardBinding;
import app.databinding.mapper.binding.IconBinding;
import app.deeplink.SdkDataBinderMapper;
import app.strings.codec.bytes.impl.ByteStringDecoder;

/**
 * Maps this module's layout resources to their generated bindings.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Type codes run from 1 to 16 so that 0, which SparseIntArray.get returns for a missing key,
     * can mean an unknown layout. As compile-time constants they also work as switch labels in
     * getDataBinder.
     */
    private static final int LAYOUT_CODE_1 = 1;
    private static final int LAYOUT_CODE_10 = 10;
    private static final int LAYOUT_CODE_11 = 11;
    private static final int LAYOUT_CODE_12 = 12;
    private static final int LAYOUT_CODE_13 = 13;
    private static final int LAYOUT_CODE_14 = 14;
    private static final int LAYOUT_CODE_15 = 15;
    private static final int LAYOUT_CODE_16 = 16;
    private static final int LAYOUT_CODE_2 = 2;
    private static final int LAYOUT_CODE_3 = 3;
    private static final int LAYOUT_CODE_4 = 4;
    private static final int LAYOUT_CODE_5 = 5;
    private static final int LAYOUT_CODE_6 = 6;
    private static final int LAYOUT_CODE_7 = 7;
    private static final int LAYOUT_CODE_8 = 8;
    private static final int LAYOUT_CODE_9 = 9;
    /**
     * Keyed by R.layout id, with a LAYOUT_CODE as the value; sized for the sixteen entries the
     * class's static block adds.
     */
    private static final SparseIntArray layoutIdToType = new SparseIntArray(16);

    /**
     * The nested holder means the map is built only when the JVM first initialises this class, for
     * example on the first getLayoutId call, not when LayoutBinderMapper loads.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(16);

        static {
            // Keys are strings computed by the two decoder helpers while the holder initialises,
            // so getLayoutId matches a name only if it equals one of these computed results.
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 105), Integer.valueOf(R.layout.header));
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 8), Integer.valueOf(R.layout.content));
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 0), Integer.valueOf(R.layout.label));
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 215), Integer.valueOf(R.layout.panel));
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 79), Integer.valueOf(R.layout.item2));
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 213), Integer.valueOf(R.layout.text));
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 72), Integer.valueOf(R.layout.row));
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 114), Integer.valueOf(R.layout.cell));
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 147), Integer.valueOf(R.layout.card));
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 62), Integer.valueOf(R.layout.icon));
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 211), Integer.valueOf(R.layout.footer));
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 32), Integer.valueOf(R.layout.toolbar));
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 135), Integer.valueOf(R.layout.dialog));
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 56), Integer.valueOf(R.layout.image));
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 79), Integer.valueOf(R.layout.list));
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 103), Integer.valueOf(R.layout.button));
        }

        /**
         * The private constructor stops instances; the holder is used only through its static map.
         */
        private LayoutIdLookup() {
        }
    }

    /**
     * Holder for the variable id to name table read by convertBrIdToString, filled for ids 0
     * through 5 and, like LayoutIdLookup, built only on first access.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);

        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 9));
            brIdNames.put(1, StringDecoder.decode(new byte[]{}, 184));
            brIdNames.put(2, ByteStringDecoder.decode(new byte[]{}, 170));
            brIdNames.put(3, ByteStringDecoder.decode(new byte[]{}, 113));
            brIdNames.put(4, ByteStringDecoder.decode(new byte[]{}, 82));
            brIdNames.put(5, StringDecoder.decode(new byte[]{}, 182));
        }

        private BrIdNames() {
        }
    }

    static {
        // getDataBinder depends on these pairs. Adding a layout means adding an entry here, a
        // matching case in its switch and, for name lookup, an entry in LayoutIdLookup.
        layoutIdToType.put(R.layout.header, LAYOUT_CODE_1);
        layoutIdToType.put(R.layout.content, LAYOUT_CODE_2);
        layoutIdToType.put(R.layout.label, LAYOUT_CODE_3);
        layoutIdToType.put(R.layout.panel, LAYOUT_CODE_4);
        layoutIdToType.put(R.layout.item2, LAYOUT_CODE_5);
        layoutIdToType.put(R.layout.text, LAYOUT_CODE_6);
        layoutIdToType.put(R.layout.row, LAYOUT_CODE_7);
        layoutIdToType.put(R.layout.cell, LAYOUT_CODE_8);
        layoutIdToType.put(R.layout.card, LAYOUT_CODE_9);
        layoutIdToType.put(R.layout.icon, LAYOUT_CODE_10);
        layoutIdToType.put(R.layout.footer, LAYOUT_CODE_11);
        layoutIdToType.put(R.layout.toolbar, LAYOUT_CODE_12);
        layoutIdToType.put(R.layout.dialog, LAYOUT_CODE_13);
        layoutIdToType.put(R.layout.image, LAYOUT_CODE_14);
        layoutIdToType.put(R.layout.list, LAYOUT_CODE_15);
        layoutIdToType.put(R.layout.button, LAYOUT_CODE_16);
    }

    /**
     * Builds the binding for a single root view inflated from layout i, after checking that the
     * view's tag matches the string expected for that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        ViewDataBinding contentBinding;
        // A layout id missing from the table yields 0. For example, an id from another module
        // gives i2 = 0, and the method returns null to show that this mapper has no binding for
        // it.
        int i2 = layoutIdToType.get(i);
        if (i2 <= 0) {
            return null;
        }
        // A null tag skips the switch and ends in the RuntimeException in the else branch. Any
        // non-null tag is compared as an object through equals.
        Object tag = view.getTag();
        if (tag != null) {
            switch (i2) {
                case LAYOUT_CODE_1:
                    // The expected tag and the error text are computed on every call. equals is
                    // called on the expected string, so a tag of another type simply fails the
                    // comparison, and the thrown message gets the actual tag appended for
                    // diagnosis.
                    if (!ByteStringDecoder.decode(new byte[]{}, 121).equals(tag)) {
                        throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 10) + tag);
                    }
                    // Reached only after the tag matched; the binding gets the same component and
                    // view that were passed in.
                    contentBinding = new HeaderBinding(dataBindingComponent, view);
                    return contentBinding;
                // Each later case follows the same pattern as the first: compare the tag, throw
                // IllegalArgumentException on a mismatch, otherwise return a new binding of the
                // class paired with that code.
                case LAYOUT_CODE_2:
                    if (!ByteStringDecoder.decode(new byte[]{}, 142).equals(tag)) {
                        throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 198) + tag);
                    }
                    contentBinding = new ContentBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_3:
                    if (!StringDecoder.decode(new byte[]{}, 109).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 40) + tag);
                    }
                    contentBinding = new LabelBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_4:
                    if (!ByteStringDecoder.decode(new byte[]{}, 246).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 56) + tag);
                    }
                    contentBinding = new PanelBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_5:
                    if (!ByteStringDecoder.decode(new byte[]{}, 120).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 87) + tag);
                    }
                    contentBinding = new ItemBinding2(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_6:
                    if (!StringDecoder.decode(new byte[]{}, 11).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 186) + tag);
                    }
                    contentBinding = new TextBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_7:
                    if (!ByteStringDecoder.decode(new byte[]{}, 102).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 9) + tag);
                    }
                    contentBinding = new RowBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_8:
                    if (!StringDecoder.decode(new byte[]{}, 239).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 253) + tag);
                    }
                    contentBinding = new CellBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_9:
                    if (!StringDecoder.decode(new byte[]{}, 29).equals(tag)) {
                        throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 253) + tag);
                    }
                    contentBinding = new CardBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_10:
                    if (!ByteStringDecoder.decode(new byte[]{}, 40).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 173) + tag);
                    }
                    contentBinding = new IconBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_11:
                    if (!ByteStringDecoder.decode(new byte[]{}, 142).equals(tag)) {
                        throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 40) + tag);
                    }
                    contentBinding = new FooterBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_12:
                    if (!ByteStringDecoder.decode(new byte[]{}, 174).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 219) + tag);
                    }
                    contentBinding = new ToolbarBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_13:
                    if (!ByteStringDecoder.decode(new byte[]{}, 8).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 114) + tag);
                    }
                    contentBinding = new DialogBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_14:
                    if (!ByteStringDecoder.decode(new byte[]{}, 204).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 179) + tag);
                    }
                    contentBinding = new ImageBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_15:
                    if (!StringDecoder.decode(new byte[]{}, 80).equals(tag)) {
                        throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 171) + tag);
                    }
                    contentBinding = new ListBinding(dataBindingComponent, view);
                    return contentBinding;
                case LAYOUT_CODE_16:
                    if (!ByteStringDecoder.decode(new byte[]{}, 59).equals(tag)) {
                        throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 229) + tag);
                    }
                    contentBinding = new ButtonBinding(dataBindingComponent, view);
                    return contentBinding;
                default:
                    return null;
            }
        } else {
            // Reached only when the layout id is known and the root view carries no tag.
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 16));
        }
    }

    /**
     * This multi-root variant never returns a binding. For example, a known layout whose first
     * view is tagged gives null, while a known layout whose first view is untagged throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The conditions short-circuit from left to right, so viewArr[0] is read only after the
        // null and length checks pass. Only the first view's tag is looked at; the rest of the
        // array is ignored.
        if (viewArr == null || viewArr.length == 0 || layoutIdToType.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached only for a non-empty array with a known layout id and an untagged first view.
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 29));
    }

    /**
     * Returns the resource id for a layout name, or 0 for a null or unmatched name. Testing null
     * first keeps a null argument from being passed to HashMap.get, which would accept it and
     * search for a null key.
     */
    @Override
    public int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = LayoutIdLookup.layoutNameToId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * SparseArray.get returns null for any id without an entry, so ids outside 0 to 5 give null
     * here.
     */
    @Override
    public String convertBrIdToString(int i) {
        return BrIdNames.brIdNames.get(i);
    }

    /**
     * Builds a new list of nine mapper instances on every call, starting with the library's base
     * adapters mapper, so callers receive fresh objects and never a shared list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity matches the nine adds that follow, so the list does not grow while
        // it is being filled.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(9);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.lib.core.modules.common.CommonBinderMapper());
        arrayList.add(new app.lib.core.modules.view.ViewBinderMapper());
        arrayList.add(new app.lib.core.modules.list.ListBinderMapper());
        arrayList.add(new app.databinding.shared.SharedBinderMapper());
        arrayList.add(new app.databinding.ui.UiBinderMapper());
        arrayList.add(new AppDataBinderMapper());
        arrayList.add(new BindingMapper());
        arrayList.add(new SdkDataBinderMapper());
        return arrayList;
    }
}
