/*
 * ARouter service for a listing. It exposes a count, title texts, item and label lists and an
 * observable integer status, and it accepts refresh, reset, title and adapter calls.
 */
package app.module.common.provider.listing;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.base.ui.BaseAppLauncher;

public interface ViewModelProvider2 extends IProvider {
    int getCount();
    /**
     * LiveData delivers status changes to observers on the main thread.
     */
    LiveData<Integer> getStatus();
    String getTitle();
    String getDescription();
    String getSubtitle();
    void refresh();
    List<String> getItems();
    void reset();
    void setAdapter(BaseAppLauncher baseAppLauncher);
    void setTitle(String title);
    boolean isLoaded();
    List<String> getLabels();
}
