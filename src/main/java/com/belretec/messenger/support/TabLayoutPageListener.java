/*
 * Keeps a TabLayout in step with page-change events. It holds the layout only through a
 * WeakReference, and each callback does nothing once the layout is gone. The current and previous
 * scroll states, updated by onPageScrollStateChanged, decide the flags passed on scroll and
 * selection.
 */
package com.belretec.messenger.support;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener implements PageChangeListener {
    public final WeakReference<TabLayout> layoutRef;
    public int previousState;
    public int scrollState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference<>(tabLayout);
    }

    @Override
    public final void onPageScrolled(int i, float f) {
        TabLayout tabLayout = this.layoutRef.get();
        if (tabLayout != null) {
            int i2 = this.scrollState;
            boolean z = true;
            // z2 is false only when the state is 2 and the previous state is not 1; z is false
            // only when the state is 2 and the previous state is 0.
            boolean z2 = i2 != 2 || this.previousState == 1;
            if (i2 == 2 && this.previousState == 0) {
                z = false;
            }
            tabLayout.n(i, f, z2, z);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // The old state is shifted into previousState before the new one is stored, so both
        // callbacks can see the pair.
        this.previousState = this.scrollState;
        this.scrollState = i;
    }

    @Override
    public final void onPageSelected(int i) {
        TabLayout tabLayout = this.layoutRef.get();
        // Stops if the layout is gone, the tab is already selected, or the position has no tab.
        if (tabLayout == null || tabLayout.getSelectedTabPosition() == i || i >= tabLayout.getTabCount()) {
            return;
        }
        int i2 = this.scrollState;
        // The flag is true when the state is 0, or when state 2 directly follows state 0.
        tabLayout.l(tabLayout.h(i), i2 == 0 || (i2 == 2 && this.previousState == 0));
    }
}
