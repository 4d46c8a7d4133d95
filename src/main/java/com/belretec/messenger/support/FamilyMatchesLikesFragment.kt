/*
 * Hosts a two-page pager of likes and matches under a tab bar, with a toolbar action that shares
 * an invitation text. onCreateView inflates the layout, requires the tab layout, toolbar and pager
 * to exist and stores them in the binding. onViewCreated then attaches the adapter, links tabs to
 * pages through a mediator, reports tab selections to analytics and selects the first tab. The
 * adapter must be set before the mediator is attached, because the mediator builds its tabs from
 * the adapter's pages.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norrifen.app.android.lillydoonamesfinderapp.BuildConfig
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.belretec.messenger.support.BaseFragment as FamilyMatchesLikesFragmentBase

class FamilyMatchesLikesFragment : FamilyMatchesLikesFragmentBase() {
    private lateinit var binding: FragmentFamilyMatchesLikesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_family_matches_likes, container, false)
        // id tracks the view being checked, so the thrown message names whichever of the three
        // views is missing.
        var id = R.id.tab_layout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
        if (tabLayout != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, id)
            if (toolbar != null) {
                id = R.id.vp_likes_matches
                val vpLikesMatches = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (vpLikesMatches != null) {
                    val root = view as RelativeLayout
                    binding = FragmentFamilyMatchesLikesBinding(root, tabLayout, toolbar, vpLikesMatches, 14)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.toolbar as LilToolbar).setRightClickListener {
            Analytics.sendEventActionInvite()

            // Any flavor environment other than production passes a warning sign into the invite
            // text; production passes an empty string instead.
            val isDebugBuild = BuildConfig.BUILD_FLAVOR_ENV != "production"
            val shareContent =
                getString(R.string.text_invite_friend_to_install, if (isDebugBuild) "⚠️" else "")
            val subject = getString(R.string.label__spread_the_joy)
            shareText(shareContent, subject)
        }
        // Built on the child fragment manager and this fragment's lifecycle, so the page fragments
        // belong to this fragment rather than to the activity.
        val pagerAdapter =
            MatchesLikesPagerAdapter(childFragmentManager, lifecycle, 2)
        (binding.vpLikesMatches as ViewPager2).adapter = pagerAdapter
        // For each position the tab gets a label formatted from that section's name resource, plus
        // that section's icon.
        TabLayoutMediator(
            binding.tabLayout as TabLayout,
            binding.vpLikesMatches as ViewPager2
        ) { tab, position ->
            tab.text = getString(R.string.label__your_x, getString(LikesOrMatches.getResForPosition(position)))
            tab.setIcon(LikesOrMatches.getIconForPosition(position))
        }
            .attach()

        (binding.tabLayout as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is reported with an empty section name.
                val sectionName = tab?.let {
                    LikesOrMatches.getNameForPosition(it.position)
                } ?: ""
                Analytics.sendEventLittleLaurelsSelectSection(sectionName)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        (binding.tabLayout as TabLayout).getTabAt(0)?.select()
    }
}
