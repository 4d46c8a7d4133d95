/*
 * Shows a promotional dialog built from a MidnightMadnessResponse passed in the fragment
 * arguments. onCreateView inflates the layout and builds the binding by looking up each required
 * view by id. onViewCreated then reads the data and fills the views, starts the countdown and
 * links the action button. The binding is lateinit and assigned in onCreateView, so onViewCreated
 * relies on the fragment calling that first. Without data the dialog dismisses itself, and the
 * close icon and the end of the countdown also dismiss it.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.midnightmadness.MidnightMadnessResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.CountDownTimerView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView
import com.belretec.messenger.support.MidnightMadnessBinding as TpInfoBinding
import com.squareup.picasso.Picasso

class MidnightMadnessDialogFragment : Hilt_MidnightMadnessDialogFragment() {

    lateinit var binding : TpInfoBinding
    private val viewModel: FeedbackViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root=inflater.inflate(R.layout.fragment_dialogue_midnight_madness, container, false)

        // Every listed view is required; a missing one fails with its resource name
        val requireChild = { id: Int ->
            root.findViewById<View>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        requireChild(R.id.body) as ConstraintLayout

        // The inflated root must be a ScrollView, and each child must have the cast type, or the
        // cast throws a ClassCastException.
        binding = TpInfoBinding(
            rootView = root as ScrollView,
            btnCancel = requireChild(R.id.btn_cancel) as Button,
            ivClose = requireChild(R.id.iv_close) as ImageView,
            ivHeader = requireChild(R.id.iv_header) as ImageView,
            root = root,
            tvDescription = requireChild(R.id.tv_description) as TextView,
            tvInformation = requireChild(R.id.tv_information) as TextView,
            tvTitle = requireChild(R.id.tv_title) as TextView,
            viewCopy = requireChild(R.id.view_copy) as NorrifenCopyView,
            viewCountDown = requireChild(R.id.view_count_down) as CountDownTimerView

        )

        // The safe calls make these no-ops when there is no dialog, while isCancelable also sets
        // the same flag on the fragment itself.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        isCancelable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val data: MidnightMadnessResponse? = if (bundle != null) {
            // On API 33 and above the response comes from getMidnightMadnessData. Older versions
            // read the Serializable under the key "DATA", and the safe cast yields null for a
            // wrong type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getMidnightMadnessData()
            } else {
                bundle.getSerializable("DATA") as? MidnightMadnessResponse
            }
        } else {
            null
        }
        if (data!=null) {
            Picasso.get().load(data.image_url).into(binding.ivHeader, null)
            binding.tvTitle.setText(data.title)
            binding.tvDescription.setText(data.content)
            binding.tvInformation.setText(data.hint)
            binding.btnCancel.setText(data.action_caption)
            binding.viewCopy.setCode(data.coupon_code)
            val endAt = data.end_at
            if (endAt != null){
                // end_at is converted to epoch seconds and multiplied by 1000 for milliseconds, so
                // 1,700,000,000 s becomes 1,700,000,000,000 ms. Without end_at no countdown is
                // started, although the finish listener below is still set.
                binding.viewCountDown.startCountdown(DateFormatter.toEpochSeconds(endAt) * 1000)
            }
            binding.viewCountDown.setOnCountDownFinished { dismiss() }

            binding.btnCancel.setOnClickListener {
                // A missing url becomes an empty string before it is passed to openLink.
                val url :String? = data.url ?: ""
                openLink(
                    requireContext(),
                    url
                )
            }
        }else{
            // No data means nothing to show, so the dialog closes at once. The close listener
            // below is still attached.
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
