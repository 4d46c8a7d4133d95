/*
 * One TabLayout listener serves three screens, chosen by kind: 0, 1, or any other value. Selecting
 * or reselecting a tab sets the medium font on it, and unselecting sets the regular font. For kind
 * 0, selecting also swaps the child fragment shown under the tabs. host and owner are untyped and
 * cast differently per kind, so a mismatched pair throws ClassCastException on the first tab
 * event. Fonts come from ThreadLocalHolder.getFont using a fragment's requireContext, which throws
 * if that fragment is not attached.
 */
package com.belretec.messenger.support

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * For kind 0, host is a ContentWallBinding and owner a ContentWallFragment. For kind 1, host is a
 * TabbedFragment and owner a TabbedBinding. Otherwise host is a TabPagerFragment and owner a
 * TabPagerBinding.
 */
class TabFontListener(
    private val host: Any,
    private val kind: Int,
    private val owner: Any
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                AppUtils.setTabTypeface(
                    (host as ContentWallBinding).tabLayout,
                    tab, ThreadLocalHolder.getFont(
                        (owner as ContentWallFragment).requireContext(), R.font.cerapromedium
                    )
                )
                showTabFragment(tab)
            }

            1 -> applyTypefaceToTabViews(
                tab,
                ThreadLocalHolder.getFont(
                    (host as TabbedFragment).requireContext(),
                    R.font.cerapromedium
                )
            )

            else -> applyTypefaceToTabLayout(
                tab,
                ThreadLocalHolder.getFont(
                    (host as TabPagerFragment).requireContext(),
                    R.font.cerapromedium
                )
            )
        }
    }

    /**
     * Reselecting repeats the selection work, so for kind 0 the child fragment is replaced again
     * with a new instance.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                AppUtils.setTabTypeface(
                    (host as ContentWallBinding).tabLayout,
                    tab, ThreadLocalHolder.getFont(
                        (owner as ContentWallFragment).requireContext(), R.font.cerapromedium
                    )
                )
                showTabFragment(tab)
            }

            1 -> applyTypefaceToTabViews(
                tab,
                ThreadLocalHolder.getFont(
                    (host as TabbedFragment).requireContext(),
                    R.font.cerapromedium
                )
            )

            else -> applyTypefaceToTabLayout(
                tab,
                ThreadLocalHolder.getFont(
                    (host as TabPagerFragment).requireContext(),
                    R.font.cerapromedium
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            // Unselecting changes only the font, never the shown fragment.
            0 -> AppUtils.setTabTypeface(
                (host as ContentWallBinding).tabLayout,
                tab, ThreadLocalHolder.getFont(
                    (owner as ContentWallFragment).requireContext(),
                    R.font.ceraproregular
                )
            )

            1 -> applyTypefaceToTabViews(
                tab,
                ThreadLocalHolder.getFont(
                    (host as TabbedFragment).requireContext(),
                    R.font.ceraproregular
                )
            )

            else -> applyTypefaceToTabLayout(
                tab,
                ThreadLocalHolder.getFont(
                    (host as TabPagerFragment).requireContext(),
                    R.font.ceraproregular
                )
            )
        }
    }

    /**
     * Only positions 0 and 1 switch fragments; a null tab or any other position does nothing. Each
     * call creates a new fragment instance.
     */
    fun showTabFragment(tab: TabLayout.Tab?) {
        val position = tab?.position
        val fragment = owner as ContentWallFragment
        when (position) {
            0 -> {
                val nextFragment = ContentWallFeedFragment()
                AppUtils.switchFragment(
                    fragment.childFragmentManager, nextFragment,
                    fragment.tabScreenNames
                )
            }

            1 -> {
                val nextFragment = ContentWallExploreFragment()
                AppUtils.switchFragment(
                    fragment.childFragmentManager, nextFragment,
                    fragment.tabScreenNames
                )
            }
        }
    }

    fun applyTypefaceToTabViews(tab: TabLayout.Tab?, typeface: Typeface?) {
        // The tab strip holds one view per tab
        val tabLayout = (owner as TabbedBinding).rootView as TabLayout
        // Assumes the TabLayout's first child is the strip, with tab views indexed by tab
        // position. A null tab makes the !! below throw NullPointerException.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(tab!!.position) as ViewGroup

        // Only direct TextView children get the typeface; TextViews nested deeper are not reached.
        for (j in 0 until tabView.childCount) {
            val tabChildView = tabView.getChildAt(j)
            if (tabChildView is TextView) {
                // Apply the custom font to TextViews in the tab's view
                tabChildView.typeface = typeface
            }
        }
    }

    fun applyTypefaceToTabLayout(tab: TabLayout.Tab?, typeface: Typeface?) {
        val tabLayout = (owner as TabPagerBinding).tabLayout

        // Retrieve the tab at the specified position
        val tabAtPosition = tabLayout.getTabAt(tab!!.position)
        // If the tab has no custom view, or the custom view is not a ViewGroup, nothing is
        // changed.
        val customView = tabAtPosition?.customView
        val tabViewGroup = customView as? ViewGroup

        // Apply the custom font to each TextView in the tab's custom view
        tabViewGroup?.let {
            for (j in 0 until it.childCount) {
                val tabChildView = it.getChildAt(j)
                if (tabChildView is TextView) {
                    tabChildView.typeface = typeface
                }
            }
        }
    }
}
