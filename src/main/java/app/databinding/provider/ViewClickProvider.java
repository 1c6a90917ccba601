/*
 * Router service taking a click listener, showing id-label option pairs for a click id, and
 * reporting pending clicks.
 */
package app.databinding.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;

public interface ViewClickProvider extends IProvider {
    void setClickListener(View.OnClickListener clickListener);

    void showOptions(List<Pair<Integer, String>> options, int clickId);

    boolean hasPendingClicks();
}
