/*
 * Shows a bottom sheet about a country's plan, driven by the "COUNTRY" argument. onCreateView
 * inflates the layout, checks that the required views exist and builds the binding. onViewCreated
 * converts the argument with toCountry and uses it to toggle views on hasCashback and to fill a
 * message with tpStartDays. It then starts three views at scale 1.1 and posts three delayed
 * runnables, staggered 100 ms apart. animateScaleUp grows a view by 0.1 on each axis over 200 ms.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry

class TpInfoBottomSheet : BaseBottomSheetDialogFragment() {

    lateinit var binding: AddEmojiBinding

    /**
     * scaleXBy and scaleYBy add to the current scale, so a view at 1.0 ends at 1.1 and a view
     * already at 1.1 ends at 1.2.
     */
    fun animateScaleUp(view: View) {
        view.animate()
            .scaleXBy(0.1f)
            .scaleYBy(0.1f)
            .setDuration(200)
            .setListener(ScaleAnimatorListener(this, view, 1))
            .start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tp_info, container, false)

        // The first view of the layout that cannot be found aborts inflation
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose results are discarded are looked up only so that a missing ID aborts
        // inflation with its resource name.
        findRequired<ImageView>(R.id.closeBtn)
        val moreBtnIv = findRequired<ImageView>(R.id.imageView)
        val shareBtnIv = findRequired<ImageView>(R.id.imageView2)
        val search = findRequired<ImageView>(R.id.imageView3)
        findRequired<ImageView>(R.id.imageView7)
        findRequired<TextView>(R.id.textView)
        findRequired<TextView>(R.id.textView2)
        val title = findRequired<TextView>(R.id.textView3)
        val desc = findRequired<TextView>(R.id.textView4)
        // This ID comes from the zendesk chat library's R class, not from the app's own R.
        findRequired<TextView>(zendesk.chat.R.id.title)
        findRequired<View>(R.id.view5)
        val closeBtn = findRequired<View>(R.id.view6)
        val root = view as ConstraintLayout
        binding = AddEmojiBinding(root, moreBtnIv, shareBtnIv, search, title, desc, closeBtn, 16)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The chain stops at the first null: no arguments, no "COUNTRY" key, or toCountry
        // returning null. In that case the visibility and text stay as they were inflated.
        arguments?.getString("COUNTRY")?.toCountry()?.let { country ->
            binding.textView.isVisible = country.hasCashback
            binding.shareBtnIv.isVisible = country.hasCashback
            binding.imageView7.isVisible = country.hasCashback
            // tpStartDays is formatted as a string argument, so a value of 7 is inserted as "7".
            val message = getString(
                R.string.norrifen_app_subscription_info_tp_message2,
                country.tpStartDays.toString()
            )
            binding.imageView3.text = message
        }

        binding.search.apply {
            // All three views start at 1.1 before the delayed runnables are posted.
            scaleX = 1.1f
            scaleY = 1.1f
        }
        binding.secondIcon.apply {
            scaleX = 1.1f
            scaleY = 1.1f
        }
        binding.shareBtnIv.apply {
            scaleX = 1.1f
            scaleY = 1.1f
        }

        // A Handler created without a looper binds to the current thread's looper, here the main
        // thread. The runnables with indices 0, 1 and 2 fire at 100, 200 and 300 ms.
        Handler().postDelayed(DelayedRunnable(this, binding, 0), 100)
        Handler().postDelayed(DelayedRunnable(this, binding, 1), 200)
        Handler().postDelayed(DelayedRunnable(this, binding, 2), 300)
    }
}
