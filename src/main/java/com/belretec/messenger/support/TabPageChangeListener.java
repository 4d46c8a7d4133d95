/*
 * Keeps a TabLayout in step with a pager by following the pager's scroll and selection events. It
 * records the current and previous scroll states (0 idle, 1 dragging, 2 settling) and uses them to
 * decide whether the selected tab view and the indicator are updated. The tab layout is held
 * weakly, and each callback does nothing once it has been collected.
 */
package com.belretec.messenger.support;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabPageChangeListener extends ViewPagerOnPageChangeListener {
    public final WeakReference tabLayoutRef;
    public int previousScrollState = 0;
    public int scrollState = 0;

    public TabPageChangeListener(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference(tabLayout);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        boolean z2;
        boolean z3;
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        if (tabLayout != null) {
            int i = this.scrollState;
            // Every update is on except when settling. Settling after a drag (1 then 2) turns both
            // on, while settling straight from idle (0 then 2) turns both off, so neither the tab
            // view nor the indicator tracks a jump the pager was told to make.
            if (i != 2 || this.previousScrollState == 1) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (i != 2 || this.previousScrollState != 0) {
                z3 = true;
            } else {
                z3 = false;
            }
            tabLayout.setScrollPosition(position, positionOffset, z2, z3);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        // Skips a tab that is already selected and a position past the last tab.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            int i = this.scrollState;
            boolean z2 = true;
            // selectTab gets true only when idle or when settling began from idle. For example,
            // states 1 then 2 give false, because onPageScrolled has already been moving the
            // indicator during that drag.
            if (i != 0 && (i != 2 || this.previousScrollState != 0)) {
                z2 = false;
            }
            tabLayout.selectTab(tabLayout.getTabAt(position), z2);
        }
    }
}
