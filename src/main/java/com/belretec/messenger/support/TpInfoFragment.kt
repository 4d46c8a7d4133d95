/*
 * Shows an info bottom sheet built from a layout whose required views are all checked in
 * onCreateView. onViewCreated sets the cashback row and message text for the country passed in the
 * arguments. It then enlarges six icons to 1.1 scale and schedules a short pulse on each, in three
 * staggered waves. animatePulse grows a view by 0.1 and then shrinks it back, so each icon returns
 * to 1.1.
 */
package com.belretec.messenger.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry

class TpInfoFragment : BottomSheetHolder() {

    private lateinit var binding: TpInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sub_tp_info_fragment, container, false)
        // Every view the layout is expected to contain must be present
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views checked here but not bound are only required to exist.
        view.findViewById<ImageView>(R.id.closeBtn) ?: throw missingView(R.id.closeBtn)
        val guideline = view.findViewById<Guideline>(R.id.guideline2) ?: throw missingView(R.id.guideline2)
        view.findViewById<Guideline>(R.id.guideline3) ?: throw missingView(R.id.guideline3)
        val imageView = view.findViewById<ImageView>(R.id.imageView) ?: throw missingView(R.id.imageView)
        val imageView2 = view.findViewById<ImageView>(R.id.imageView2) ?: throw missingView(R.id.imageView2)
        val imageView3 = view.findViewById<ImageView>(R.id.imageView3) ?: throw missingView(R.id.imageView3)
        val imageView4 = view.findViewById<ImageView>(R.id.imageView4) ?: throw missingView(R.id.imageView4)
        val imageView5 = view.findViewById<ImageView>(R.id.imageView5) ?: throw missingView(R.id.imageView5)
        val imageView6 = view.findViewById<ImageView>(R.id.imageView6) ?: throw missingView(R.id.imageView6)
        view.findViewById<TextView>(R.id.textView) ?: throw missingView(R.id.textView)
        view.findViewById<TextView>(R.id.textView2) ?: throw missingView(R.id.textView2)
        val textView3 = view.findViewById<TextView>(R.id.textView3) ?: throw missingView(R.id.textView3)
        val textView4 = view.findViewById<TextView>(R.id.textView4) ?: throw missingView(R.id.textView4)
        view.findViewById<TextView>(R.id.textView6) ?: throw missingView(R.id.textView6)
        view.findViewById<TextView>(R.id.textView7) ?: throw missingView(R.id.textView7)
        view.findViewById<TextView>(R.id.textView8) ?: throw missingView(R.id.textView8)
        view.findViewById<TextView>(R.id.textView9) ?: throw missingView(R.id.textView9)
        view.findViewById<TextView>(zendesk.chat.R.id.title) ?: throw missingView(zendesk.chat.R.id.title)
        view.findViewById<View>(R.id.view2) ?: throw missingView(R.id.view2)

        val layout = view as ConstraintLayout
        // imageView2 and textView3 are bound as the cashback icon and text, and textView4 as the
        // message text.
        binding = TpInfoBinding(
            rootView = layout,
            guideline = guideline,
            imageView = imageView,
            cashbackIcon = imageView2,
            imageView3 = imageView3,
            imageView4 = imageView4,
            imageView5 = imageView5,
            imageView6 = imageView6,
            cashbackText = textView3,
            messageText = textView4
        )

        return layout

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // If "COUNTRY" is missing or toCountry gives null, the whole block is skipped and the
        // layout's defaults remain.
        arguments?.getString("COUNTRY")?.toCountry()?.let {
            // The cashback icon and text are shown or hidden together.
            binding.cashbackText.visibility = if (it.hasCashback) View.VISIBLE else View.GONE
            binding.cashbackIcon.visibility = if (it.hasCashback) View.VISIBLE else View.GONE
            if(!it.hasCashback) {
                // With no cashback, guideline2 is moved to 41% of the parent; otherwise it keeps
                // its layout position.
                binding.guideline.setGuidelinePercent(0.41f)
            }

            // tpStartDays is turned into a string and inserted into the message format.
            val text: String = getString(R.string.norrifen_app_subscription_info_tp_message2, it.tpStartDays.toString())
            binding.messageText.text = text
        }

        binding.apply {
            // Every icon starts at 1.1, so a pulse goes from 1.1 to 1.2 and back to 1.1.
            imageView.scaleX = 1.1f
            imageView.scaleY = 1.1f
            imageView3.scaleX = 1.1f
            imageView3.scaleY = 1.1f
            cashbackIcon.scaleX = 1.1f
            cashbackIcon.scaleY = 1.1f
            imageView4.scaleX = 1.1f
            imageView4.scaleY = 1.1f
            imageView5.scaleX = 1.1f
            imageView5.scaleY = 1.1f
            imageView6.scaleX = 1.1f
            imageView6.scaleY = 1.1f
        }

        // Delays pair the icons: imageView and imageView4 at 100 ms, imageView3 and imageView5 at
        // 200 ms, and cashbackIcon and imageView6 at 300 ms. A hidden cashback icon is still
        // animated.
        Handler().postDelayed({
            animatePulse(binding.imageView)
        }, 100)
        Handler().postDelayed({
            animatePulse(binding.imageView3)
        }, 200)
        Handler().postDelayed({
            animatePulse(binding.cashbackIcon)
        }, 300)
        Handler().postDelayed({
            animatePulse(binding.imageView4)
        }, 100)
        Handler().postDelayed({
            animatePulse(binding.imageView5)
        }, 200)
        Handler().postDelayed({
            animatePulse(binding.imageView6)
        }, 300)
    }

    /**
     * Each phase lasts 200 ms, so one pulse takes 400 ms in all.
     */
    private fun animatePulse(view: View?) {
        view?.animate()
            ?.scaleXBy(0.1f)
            ?.scaleYBy(0.1f)
            ?.setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // A ViewPropertyAnimator keeps its listener across animations. Clearing
                        // the listener before the shrink stops the shrink's end from calling
                        // onAnimationEnd again, which would repeat the pulse with no end.
                        view.animate()
                            ?.setListener(null)
                            ?.setDuration(200)
                            ?.scaleXBy(-0.1f)
                            ?.scaleYBy(-0.1f)
                            ?.start()
                    }
                })
            ?.setDuration(200)
            ?.start()
    }
}
