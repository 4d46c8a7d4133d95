/*
 * Sets up an intro pager that starts on its first page, with the first of three dot indicators
 * marked selected, and wires the toolbar and create-profile actions. Which toolbar side stays
 * visible depends on whether the host is HomeActivity. Page changes go to a listener built with
 * this binding and fragment, and clicks go to IntroClickListener with codes 0 and 1.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belretec.messenger.support.BabyBuddiesIntroBinding as IntroFragmentBinding
import com.belretec.messenger.support.BabyBuddiesIntroPageIndicator as PageIndicatorListener

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity

class IntroFragment : InjectedBaseFragment() {

    private lateinit var binding: IntroFragmentBinding
    private val tracker = ContentWallTracker(2)
    private val secondTracker = ContentWallTracker(2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_bbinterduction, container, false)
        binding = IntroFragmentBinding.bind(root)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {
            val adapter = IntroPagerAdapter(2)
            mainViewPager.adapter = adapter
            mainViewPager.offscreenPageLimit = 5
            mainViewPager.currentItem = 0

            // The selected drawable matches currentItem 0 set above, and the other two indicators
            // start plain.
            indicatorOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.dot_indicator_selected)
            indicatorThre.background = ContextCompat.getDrawable(requireContext(), R.drawable.dot_indicator)
            indicatorTwo.background = ContextCompat.getDrawable(requireContext(), R.drawable.dot_indicator)

            toolbar.setLeftClickListener(IntroClickListener(this@IntroFragment, 0))
            toolbar.setRightClickListener(ToolbarClickListener(10, this@IntroFragment))

            // Only one toolbar action stays visible: inside HomeActivity the right icon is hidden,
            // and in any other host the left one is.
            if (activity is HomeActivity) {
                toolbar.setRightIconVisibility(View.INVISIBLE)
            } else {
                toolbar.setLeftVisibility(View.INVISIBLE)
            }

            createProfile.setOnClickListener(IntroClickListener(this@IntroFragment, 1))

            // The listener is added after currentItem is set, so the starting indicator drawables
            // come from the lines above and not from a page-change callback.
            mainViewPager.addOnPageChangeListener(PageIndicatorListener(binding, this@IntroFragment, 1))
        }
    }
}
