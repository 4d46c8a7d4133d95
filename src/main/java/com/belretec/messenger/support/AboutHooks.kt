package com.belretec.messenger.support

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written for the about screen, under the names AboutFragment gives them (import
// aliases), each carrying only the case the screen uses of a class that can't compile yet; they go
// once those classes build.

/**
 * NamesignDesignItemBinding's about form (AboutFragment's order of fragment_about's views) under the
 * names the fragment reads: the three paragraphs, the html paragraph, the four page dots (first to
 * fourth page: photoView, thirdPhotoView, secondPhotoView, birthTime), the header image, the toolbar
 * and the pager.
 */
class AboutBinding(
    val root: LinearLayout,
    val designName: TextView,
    val firstName: TextView,
    val okButton: TextView,
    val cancelButton: TextView,
    val birthTime: ImageView,
    val photoView: ImageView,
    val secondPhotoView: ImageView,
    val thirdPhotoView: ImageView,
    val progress: ImageView,
    val toolbar: LilToolbar,
    val scrollView: ViewPager
)

/** PageIndicatorListener's case 0: the selected page's dot takes the selected drawable, the others the plain one. */
class AboutPageIndicator(
    private val binding: AboutBinding,
    private val fragment: AboutFragment,
    @Suppress("UNUSED_PARAMETER") mode: Int
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        // A position outside the four pages leaves the dots as they were.
        if (position !in 0..3) return
        val dots = listOf(binding.photoView, binding.thirdPhotoView, binding.secondPhotoView, binding.birthTime)
        dots.forEachIndexed { index, dot ->
            val drawable = if (index == position) R.drawable.dot_indicator_selected else R.drawable.dot_indicator
            dot.background = ContextCompat.getDrawable(fragment.requireContext(), drawable)
        }
    }
}

/** FragmentClickListener's about case (1): the back arrow leaves the screen for the settings below it. */
class AboutBackClick(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: AboutFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.parentFragmentManager.popBackStack()
    }
}
