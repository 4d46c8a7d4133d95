/*
 * Builds the about screen. onCreateView inflates fragment_about, checks that each required child
 * view exists and stores the found views in binding, throwing if any is missing. onActivityCreated
 * then reads binding to set up the intro ViewPager, the four dot indicators, a view sized to 40%
 * of the screen height, the toolbar's left click and the HTML-styled brand text, and it hides
 * views whose strings are empty. binding is lateinit, so onCreateView must have returned before
 * onActivityCreated runs.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.belretec.messenger.support.AboutBackClick as FragmentClickListener
import com.belretec.messenger.support.AboutBinding as NamesignDesignItemBinding
import com.belretec.messenger.support.AboutPageIndicator as PageIndicatorListener

class AboutFragment : InjectedBaseFragment() {

    /**
     * Assigned only once every lookup in onCreateView succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NamesignDesignItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        // Yields the id of the first required view that is missing.
        val missingId = run lookup@{
            // Lookups run in this order and the first null stops the chain, so only the earliest
            // missing id is reported even if several views are absent.
            val aboutText2 = ViewBindings.findChildViewById<TextView>(view, R.id.aboutText2)
                ?: return@lookup R.id.aboutText2
            val aboutText3 = ViewBindings.findChildViewById<TextView>(view, R.id.aboutText3)
                ?: return@lookup R.id.aboutText3
            val aboutText9 = ViewBindings.findChildViewById<TextView>(view, R.id.aboutText9)
                ?: return@lookup R.id.aboutText9
            // The result is not kept; this lookup only makes the view required.
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.contentPhil)
                ?: return@lookup R.id.contentPhil
            val htmlText = ViewBindings.findChildViewById<TextView>(view, R.id.htmlText)
                ?: return@lookup R.id.htmlText
            ViewBindings.findChildViewById<ImageView>(view, R.id.hundertImage)
                ?: return@lookup R.id.hundertImage
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.image1)
                ?: return@lookup R.id.image1
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.image2)
                ?: return@lookup R.id.image2
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.image3)
                ?: return@lookup R.id.image3
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.image4)
                ?: return@lookup R.id.image4
            val indicatorFour = ViewBindings.findChildViewById<ImageView>(view, R.id.indicatorFour)
                ?: return@lookup R.id.indicatorFour
            val indicatorOne = ViewBindings.findChildViewById<ImageView>(view, R.id.indicatorOne)
                ?: return@lookup R.id.indicatorOne
            val indicatorThre = ViewBindings.findChildViewById<ImageView>(view, R.id.indicatorThre)
                ?: return@lookup R.id.indicatorThre
            val indicatorTwo = ViewBindings.findChildViewById<ImageView>(view, R.id.indicatorTwo)
                ?: return@lookup R.id.indicatorTwo
            val mainImage = ViewBindings.findChildViewById<ImageView>(view, R.id.mainImage)
                ?: return@lookup R.id.mainImage
            ViewBindings.findChildViewById<TextView>(view, R.id.textView1)
                ?: return@lookup R.id.textView1
            val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
                ?: return@lookup R.id.toolbar
            val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
                ?: return@lookup R.id.viewPager
            ViewBindings.findChildViewById<ImageView>(view, R.id.zeroImage)
                ?: return@lookup R.id.zeroImage
            // The cast requires the layout's root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            val root = view as LinearLayout
            binding = NamesignDesignItemBinding(
                root, aboutText2, aboutText3, aboutText9, htmlText,
                indicatorFour, indicatorOne, indicatorThre, indicatorTwo, mainImage,
                toolbar, viewPager
            )
            // run is inline, so this returns from onCreateView itself; the throw below is reached
            // only when the lambda yields a missing id.
            return root
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = IntroPagerAdapter(1)
        val du = binding
        // The padding is 120 px on each side and clipToPadding is off, so neighbouring pages show
        // at the edges, 40 px apart. Up to three pages on each side of the current one stay
        // created. The adapter is set first so that currentItem 1, the second page, refers to its
        // pages.
        with(du.scrollView) {
            this.adapter = adapter
            setOffscreenPageLimit(3)
            setPadding(120, 0, 120, 0)
            clipToPadding = false
            pageMargin = 40
            currentItem = 1
        }
        with(du) {
            // Only thirdPhotoView starts with the selected dot drawable and the others get the
            // plain one; thirdPhotoView is also tinted at the end of this method.
            photoView.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.dot_indicator))
            thirdPhotoView.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.dot_indicator_selected))
            secondPhotoView.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.dot_indicator))
            birthTime.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.dot_indicator))
            val activity: Activity = requireActivity()
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val layoutParams = progress.getLayoutParams()
            // For example, a 2000 px tall display gives this view a height of 800 px.
            layoutParams.height = (metrics.heightPixels * 0.4f).toInt()
            progress.setLayoutParams(layoutParams)
            progress.invalidate()
            // The qualified this@AboutFragment is needed because plain this inside with(du) is the
            // binding.
            toolbar.setLeftClickListener(
                FragmentClickListener(
                    1,
                    this@AboutFragment
                )
            )
            // Every occurrence of Sample Brand is wrapped in a colored font tag; if the string
            // does not contain it, the text is left unchanged.
            val text = getString(R.string.about_text4).replace(
                "Sample Brand",
                "<font color='#00B2A9'>Sample Brand</font>"
            )
            if (TextUtils.isEmpty(text)) {
                // GONE hides the view and frees its layout space when the text is empty.
                cancelButton.setVisibility(View.GONE)
            } else {
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, which renders the font tag as
                // colored text.
                cancelButton.setText(HtmlCompat.fromHtml(text, 0))
            }
        }
        // These strings are only tested for emptiness; this method never sets them on the views it
        // hides.
        val string1 = getString(R.string.about_text2)
        val string2 = getString(R.string.about_text3)
        val string3 = getString(R.string.about_text9)
        if (string1.isNullOrEmpty()) {
            du.designName.setVisibility(View.GONE)
        }
        if (string2.isNullOrEmpty()) {
            du.firstName.setVisibility(View.GONE)
        }
        if (string3.isNullOrEmpty()) {
            du.okButton.setVisibility(View.GONE)
        }
        // The listener is added after currentItem was set, so that initial selection is not
        // reported to it; it receives both the binding and the fragment.
        binding.scrollView.addOnPageChangeListener(PageIndicatorListener(du, this, 0))
        // The tint goes on thirdPhotoView, the indicator that got the selected drawable above.
        val color: Int = ContextCompat.getColor(requireContext(), R.color.norrifenColor)
        du.thirdPhotoView.setColorFilter(color)
    }
}
