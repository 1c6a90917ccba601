/*
 * Empties a bottom navigation view's menu view so its items can be rebuilt. It clears each item's
 * overlay and the menu view's own overlay, then removes every item and any views still held for
 * exit animations. Being in the same package as the view lets it read the menuView field directly.
 */
package com.google.android.material.bottomnavigation;

import app.sdk.core.common.base.logbackend.LogHelper;

/***
 * 底部导航栏，包装类
 */

public final class
BottomNavigationViewWraps {

    /**
     * Holder of static helpers only, so no instances are created.
     */
    private BottomNavigationViewWraps() {

    }

    /****
     * 清理底部菜单
     */
    public static void cleanMenuView(BottomNavigationView bottomNavigationView) {
        int childCount = bottomNavigationView.menuView.getChildCount();
        // Overlays are cleared while the items are still attached, because after removeAllViews
        // they can no longer be reached through the menu view.
        for (int i = 0; i < childCount; i++) {
            bottomNavigationView.menuView.getChildAt(i)
                                         .getOverlay()
                                         .clear();
        }
        bottomNavigationView.menuView.getOverlay()
                                     .clear();
        bottomNavigationView.menuView.removeAllViews();
        // Drops children kept back for removal animations, which removeAllViews alone can leave
        // drawn.
        bottomNavigationView.menuView.clearDisappearingChildren();
        // Logs the child count after cleanup, which should be zero.
        LogHelper.logVerboseMessage("##### recreate " +bottomNavigationView.menuView.getChildCount());
    }
}
