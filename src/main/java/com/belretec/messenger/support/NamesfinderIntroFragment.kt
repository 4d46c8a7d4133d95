/*
 * Runs an intro pager with three dot indicators and a toolbar. The layout and binding are created
 * in onCreateView, and onViewCreated then wires the adapter, the toolbar actions and a page
 * listener. The listener swaps dot backgrounds and shows the proceed button only on position 2,
 * and the toolbar hides one side depending on whether the host is HomeActivity.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getDrawable
import androidx.viewpager.widget.ViewPager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity as CustomerSupportActivity
import com.belretec.messenger.support.BaseNavigationActivity as BaseActivity

class NamesfinderIntroFragment : InjectedBaseFragment() {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: IntroFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_namesfinder_intro, container, false).also {
            binding = IntroFragmentBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            mainViewPager.adapter = IntroPagerAdapter(2)
            mainViewPager.offscreenPageLimit = 5

            // View pager dots init
            mainViewPager.currentItem = 0
            // The initial dots match currentItem 0, since onPageSelected does not fire for the
            // starting page.
            indicatorOne.background = getDrawable(requireContext(), R.drawable.dot_indicator_selected)
            indicatorThre.background = getDrawable(requireContext(), R.drawable.dot_indicator)
            indicatorTwo.background = getDrawable(requireContext(), R.drawable.dot_indicator)

            // The cast throws if the fragment is hosted by an activity that is not a
            // BaseNavigationActivity.
            toolbar.setLeftClickListener {
                (activity as BaseActivity).onBackPressed()
            }

            // Inside HomeActivity the right support icon is hidden; in any other host the left
            // back control is hidden instead.
            if (activity is HomeActivity) {
                toolbar.setRightIconVisibility(View.INVISIBLE)
            } else {
                toolbar.setLeftVisibility(View.INVISIBLE)
            }

            binding.toolbar.setRightClickListener {
                // The support screen is started with the application context rather than the
                // fragment's context.
                requireContext().launchActivity(
                    Intent(requireContext().applicationContext, CustomerSupportActivity::class.java)
                )
            }
            binding.toNamesfinder.setOnClickListener {
                requireContext().launchActivity(Intent(requireContext(), HomeActivity::class.java))
            }
            binding.mainViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {

                    // Show the button only on the last intro page
                    binding.toNamesfinder.visibility = if (position == 2) View.VISIBLE else View.INVISIBLE

                    // Positions 0 and 2 reset two dots each and position 1 resets all three; any
                    // other position leaves the dots unchanged.
                    when (position) {
                        0 -> {
                            indicatorOne.background = getDrawable(requireContext(), R.drawable.dot_indicator_selected)
                            indicatorTwo.background = getDrawable(requireContext(), R.drawable.dot_indicator)
                        }
                        1 -> {
                            indicatorOne.background = getDrawable(requireContext(), R.drawable.dot_indicator)
                            indicatorTwo.background = getDrawable(requireContext(), R.drawable.dot_indicator_selected)
                            indicatorThre.background = getDrawable(requireContext(), R.drawable.dot_indicator)
                        }
                        2 -> {
                            indicatorThre.background = getDrawable(requireContext(), R.drawable.dot_indicator_selected)
                            indicatorTwo.background = getDrawable(requireContext(), R.drawable.dot_indicator)
                        }
                        else -> { }
                    }
                }
            })
        }
    }
}
