package com.belretec.messenger.support

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written: the baby buddies intro's names (IntroFragment, layout fragment_bbinterduction). The tree's
// IntroFragmentBinding name is the names finder intro's (written, with its button toNamesfinder).
class BabyBuddiesIntroBinding private constructor(
    val root: View,
    val mainViewPager: ViewPager,
    val indicatorOne: View,
    val indicatorTwo: View,
    val indicatorThre: View,
    val toolbar: LilToolbar,
    val createProfile: View,
    val dotHolder: View,
) {
    companion object {
        fun bind(view: View): BabyBuddiesIntroBinding {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BabyBuddiesIntroBinding(view, find(R.id.mainViewPager), find(R.id.indicatorOne), find(R.id.indicatorTwo),
                find(R.id.indicatorThre), find(R.id.toolbar), find(R.id.createProfile), find(R.id.dotHolder))
        }
    }
}

/**
 * PageIndicatorListener's case 1 (the baby buddies intro): the last of the three pages shows the
 * create-profile button and hides the dots (keeping their space); the selected page's dot is marked.
 */
class BabyBuddiesIntroPageIndicator(
    private val binding: BabyBuddiesIntroBinding,
    private val fragment: IntroFragment,
    @Suppress("UNUSED_PARAMETER") mode: Int
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        binding.createProfile.visibility = if (position == 2) View.VISIBLE else View.GONE
        binding.dotHolder.visibility = if (position == 2) View.INVISIBLE else View.VISIBLE
        if (position !in 0..2) return
        listOf(binding.indicatorOne, binding.indicatorTwo, binding.indicatorThre).forEachIndexed { index, dot ->
            val drawable = if (index == position) R.drawable.dot_indicator_selected else R.drawable.dot_indicator
            dot.background = ContextCompat.getDrawable(fragment.requireContext(), drawable)
        }
    }
}

/** The intro's clicks: 0 the toolbar's back, 1 create profile (the profile editor, for a new profile). */
class IntroClickListener(private val fragment: IntroFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.activity?.onBackPressed()
            else -> (fragment.activity as? BaseNavigationActivity)?.openEditProfile("new")
        }
    }
}

/** The intro toolbar's right icon (kind 10): the customer support screens, as the names finder intro's does. */
class ToolbarClickListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: IntroFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().launchActivity(Intent(fragment.requireContext().applicationContext, SupportActivity::class.java))
    }
}
