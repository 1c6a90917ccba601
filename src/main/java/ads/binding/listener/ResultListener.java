/*
 * Callback contract that hands a list of NavigationHelper.AppHolder.Item entries to its one
 * method.
 */
package ads.binding.listener;

import java.util.List;

import ads.binding.core.NavigationHelper;

public interface ResultListener {
    void onResult(List<NavigationHelper.AppHolder.Item> items);
}
