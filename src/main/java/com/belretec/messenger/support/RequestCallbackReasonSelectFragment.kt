package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Written: the callback request form's topic picker, which the form opens with the topic
 * chosen so far. It lists the topics the server gave the form; the picked one becomes the form's
 * topic and its text the form's reason.
 */
class RequestCallbackReasonSelectFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val form = requestCallbackForm(parentFragmentManager)
        val topics = form?.viewModel?.topics.orEmpty()
        val selected = topics.indexOfFirst { it.id == requireArguments().getInt(SELECTED, -1) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.norrifen_app_settings_customer_care_callback_reason)
            .setSingleChoiceItems(topics.map { it.topic.orEmpty() }.toTypedArray(), selected) { dialog, which ->
                val topic = topics[which]
                form?.viewModel?.selectedTopic = topic.id
                form?.viewModel?.reasonLiveData?.value = topic.topic.orEmpty()
                form?.updateButtonState()
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val SELECTED = "selectedTopic"

        fun newInstance(selectedTopic: Int?) = RequestCallbackReasonSelectFragment().apply {
            arguments = Bundle().apply { putInt(SELECTED, selectedTopic ?: -1) }
        }
    }
}
