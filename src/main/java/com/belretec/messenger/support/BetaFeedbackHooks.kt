package com.belretec.messenger.support

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

/*
 * Written for BetaFeedbackFragment (the baby buddies' beta feedback, BBAdditionalActivity's
 * "feedback_screen"): the pieces it calls that are in no file or only in other versions' switch
 * classes, under feedback-specific names (the fragment imports them by the names it uses).
 */

/** The fragment's binding (layout fragment_family_filter): its root, the feedback text and the toolbar. */
class BetaFeedbackBinding(
    val root: RelativeLayout,
    val feedbackText: EditText,
    val contentView: RelativeLayout,
    val toolbar: LilToolbar,
    val layoutType: Int,
)

/** The toolbar's right icon (the fragment's BindingClickListener kind 8): sends the text as typed. */
class BetaFeedbackSendListener(
    val binding: BetaFeedbackBinding,
    val kind: Int,
    val fragment: BetaFeedbackFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.sendFeedback(binding.feedbackText.text.toString())
    }
}

/** The toolbar's left icon (the fragment's FragmentClickListener kind 7): closes the screen. */
class BetaFeedbackCloseListener(val kind: Int, val fragment: BetaFeedbackFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.finish()
    }
}

/**
 * The view model's states (kind 0 isLoading: the text is locked while sending; 1 feedbackSent: the
 * screen closes with RESULT_OK for the game that opened it; 2 feedbackError: an error snackbar).
 */
class FeedbackObserver(val fragment: BetaFeedbackFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> binding.feedbackText.isEnabled = value != true
            1 -> if ((value as Event<*>).getContentIfNotHandled() == true) {
                val activity = fragment.requireActivity()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            2 -> {
                val error = (value as Event<*>).getContentIfNotHandled() as ErrorMessage? ?: return
                SnackbarHelper.show(fragment.requireActivity(), binding.root, error.title, error.message, MessageType.ERROR, null, 64)
            }
        }
    }
}
