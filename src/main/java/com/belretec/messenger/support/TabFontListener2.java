/*
 * Reacts to tab events in one of four ways chosen by kind. Kinds 0 and 1 restyle tab labels: a
 * selected or reselected tab gets the medium font and an unselected tab the regular font, applied
 * through AppUtils on an album activity's TabLayout or through applyTabTypeface on a fragment's
 * selectList. Kind 2 moves a ViewPager to the selected tab's position, and any other kind passes
 * that position to a ViewPager2; these kinds do nothing on reselect or unselect. Each branch casts
 * owner, so owner must be the type that matches kind.
 */
package com.belretec.messenger.support;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.PhotoStepsNewAlbumActivity;

public final class TabFontListener2 implements MarkerListener {
    // 0: album activity tabs, 1: photo steps fragment tabs, 2: ViewPager, otherwise: ViewPager2
    public final int kind;
    /**
     * Cast per kind to PhotoStepsNewAlbumActivity, PhotoStepsFragment2, ViewPager or ViewPager2; a
     * mismatch throws ClassCastException only when an event arrives.
     */
    public final Object owner;

    public TabFontListener2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void ignoreReselectEnd(TabEntry tab) {
    }

    private final void ignoreReselectStart(TabEntry tab) {
    }

    private final void ignoreUnselectEnd(TabEntry tab) {
    }

    private final void ignoreUnselectStart(TabEntry tab) {
    }

    @Override
    public final void onTabReselected(TabEntry tab) {
        switch (this.kind) {
            case 0:
                ViewBindingHolder binding = ((PhotoStepsNewAlbumActivity) this.owner).binding;
                // A null binding is reported through throwUninitialized, and the throw null after
                // it keeps the branch from going on to use the missing binding.
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                TabLayout tabLayout = (TabLayout) binding.tabLayout;
                NullChecks.checkNotNullValue(tabLayout, "tabLayout");
                // Reselecting keeps the medium font, so a tab tapped twice looks the same as after
                // onTabSelected.
                AppUtils.setTabTypeface(tabLayout, tab, ThreadLocalHolder.getFont((PhotoStepsNewAlbumActivity) this.owner, R.font.cerapromedium));
                return;
            case 1:
                applyTabTypeface(tab, ThreadLocalHolder.getFont(((PhotoStepsFragment2) this.owner).requireContext(), R.font.cerapromedium));
                return;
            default:
                return;
        }
    }

    /**
     * Finds the tab at the same position in the fragment's selectList instead of using tab itself,
     * then sets the typeface on each direct TextView child of that tab's view. A missing tab or a
     * view that is not a ViewGroup leaves everything unchanged, and TextViews nested deeper than
     * one level keep their font.
     */
    public void applyTabTypeface(TabEntry tab, Typeface typeface) {
        View view;
        ViewGroup viewGroup;
        GameListBinding gameListBinding = ((PhotoStepsFragment2) this.owner).binding;
        if (gameListBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // tab is checked before tab.position is read for the lookup.
        NullChecks.checkNotNull(tab);
        TabEntry tabAt = gameListBinding.selectList.getTabAt(tab.position);
        if (tabAt != null) {
            view = tabAt.view;
        } else {
            view = null;
        }
        if (view instanceof ViewGroup) {
            viewGroup = (ViewGroup) view;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTypeface(typeface);
                }
            }
        }
    }

    @Override
    public final void onTabSelected(TabEntry tab) {
        switch (this.kind) {
            case 0:
                ViewBindingHolder binding = ((PhotoStepsNewAlbumActivity) this.owner).binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                TabLayout tabLayout = (TabLayout) binding.tabLayout;
                NullChecks.checkNotNullValue(tabLayout, "tabLayout");
                AppUtils.setTabTypeface(tabLayout, tab, ThreadLocalHolder.getFont((PhotoStepsNewAlbumActivity) this.owner, R.font.cerapromedium));
                return;
            case 1:
                applyTabTypeface(tab, ThreadLocalHolder.getFont(((PhotoStepsFragment2) this.owner).requireContext(), R.font.cerapromedium));
                return;
            case 2:
                ((ViewPager) this.owner).setCurrentItem(tab.position);
                return;
            default:
                // Any kind above 2 is treated as a ViewPager2 owner.
                int position = tab.position;
                ViewPager2 viewPager2 = (ViewPager2) this.owner;
                Object obj = viewPager2.x.b;
                viewPager2.b(position);
                return;
        }
    }

    @Override
    public final void onTabUnselected(TabEntry tab) {
        switch (this.kind) {
            case 0:
                ViewBindingHolder binding = ((PhotoStepsNewAlbumActivity) this.owner).binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                TabLayout tabLayout = (TabLayout) binding.tabLayout;
                NullChecks.checkNotNullValue(tabLayout, "tabLayout");
                // The regular font restores the unselected look that onTabSelected replaced.
                AppUtils.setTabTypeface(tabLayout, tab, ThreadLocalHolder.getFont((PhotoStepsNewAlbumActivity) this.owner, R.font.ceraproregular));
                return;
            case 1:
                applyTabTypeface(tab, ThreadLocalHolder.getFont(((PhotoStepsFragment2) this.owner).requireContext(), R.font.ceraproregular));
                return;
            // ViewPager and ViewPager2 owners need no action when a tab loses selection.
            default:
                return;
        }
    }
}
