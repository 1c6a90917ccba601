package app.ui.dialog3;

import androidx.fragment.app.Fragment;

import com.dkj.wfmrmfl.R;

import app.resource.ResourceHelper;
import app.main.tab.base.service.BaseTabService;

public final class LutFragment extends BaseTabService {

    @Override
    public int getPageId() {
        return 40008;
    }

    @Override
    public Fragment createFragment() {
        return new MessageFragment();
    }

    @Override
    public String getTitle() {
        return ResourceHelper.getString(R.string.lut);
    }

    @Override
    public int getIconRes() {
        return R.drawable.bcg;
    }

    @Override
    public int getSelectedIconRes() {
        return R.drawable.bcg;
    }

    @Override
    public int getType() {
        return 1;
    }
}
