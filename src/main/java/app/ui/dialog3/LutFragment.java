/*
 * Registers a tab whose content is a MessageFragment, with type code 40008, a localized name from
 * R.string.lut, and the same drawable for both the normal and the selected icon.
 */
package app.ui.dialog3;

import androidx.fragment.app.Fragment;

import com.dkj.wfmrmfl.R;

import app.resource.ResourceHelper;
import app.binding.mapper2.base.BaseTabService;

public final class LutFragment extends BaseTabService {

    @Override
    public int getTypeCode() {
        return 40008;
    }

    @Override
    public Fragment createFragment() {
        // Each call returns a new fragment instance.
        return new MessageFragment();
    }

    @Override
    public String getName() {
        return ResourceHelper.INSTANCE.getString6(R.string.lut);
    }

    @Override
    public int getIcon() {
        return R.drawable.bcg;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.bcg;
    }

    @Override
    public int getType() {
        return 1;
    }
}
