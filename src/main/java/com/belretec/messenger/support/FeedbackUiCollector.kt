/*
 * Applies values from the feedback screen's flows to the views of an
 * InnovationClubFeedbackFragment, and the constructor's type decides what each value means. Type 0
 * renders a feedback post with its text, images, reaction counts and a poll rebuilt as radio
 * buttons. Type 1 fills the comments list, 2 scrolls it to the top, and 3 switches between the
 * empty and ask-feedback layouts. Types 4 and 5 show success snackbars, and any other type clears
 * and closes the chat box. Every branch reads fragment.binding, and the casts assume each type is
 * paired with the flow of the matching value.
 */
package com.belretec.messenger.support

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackPostResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackReactions
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FeedbackUiCollector(
    private val fragment: InnovationClubFeedbackFragment,
    private val type: Int
) : FlowCollector<Any?> {
    
    /**
     * Waits 500 ms and then jumps to the first comment; because emit suspends here, this collector
     * takes no further value until the scroll has run.
     */
    private suspend fun scrollToTop() {
        delay(500)
        fragment.binding.commentsRecycler.scrollToPosition(0)
    }

    override suspend fun emit(value: Any?) {
        val fragment = this.fragment
        when (this.type) {
            0 -> {
                // The cast throws ClassCastException if a type-0 collector is attached to a flow
                // of any other value.
                val feedback = value as FeedbackPostResponse
                fragment.binding.titleText.text = feedback.title
                fragment.binding.bodyText.text = feedback.text
                val imagesAdapter = fragment.binding.imagesRecycler.adapter as FeedbackImageAdapter
                // A null image list is treated as empty, so the adapter is cleared and the
                // recycler is hidden rather than left showing old images.
                val urls: List<String> = feedback.image_urls ?: emptyList()
                imagesAdapter.submitList(urls)
                val size2: Int = urls.size
                if (size2 <= 1) {
                    fragment.dividerDecoration?.let { fragment.binding.imagesRecycler.a0(it) }
                }
                fragment.binding.imagesRecycler.isVisible = urls.isNotEmpty()
                fragment.updateReactionIcons(feedback.user_reaction)
                val list: List<FeedbackReactions>? = feedback.reactions
                if (list != null) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val what = next.reaction
                        // Reaction codes 1 to 4 each map to one text view, and any other code is
                        // skipped; for example, reaction 3 with count 12 shows "12" in
                        // reaction3Text, while a null count blanks that view.
                        val textView = when (what) {
                            1 -> fragment.binding.reaction1Text
                            2 -> fragment.binding.reaction2Text
                            3 -> fragment.binding.reaction3Text
                            4 -> fragment.binding.reaction4Text
                            else -> null
                        } ?: continue
                        val count = next.count
                        val str: String = if (count != null) {
                            count.toString()
                        } else {
                            ""
                        }
                        textView.text = str
                    }
                }
                val feedbackPollResponse = feedback.poll
                val options = feedbackPollResponse?.options
                // When the poll or its options are null, the poll views keep whatever they showed
                // before; an empty list hides the container (8 is GONE) and a non-empty one shows
                // it (0 is VISIBLE).
                if (options != null) {
                    var i = 8
                    fragment.binding.pollContainer.visibility = if (!options.isEmpty()) 0 else i
                    // Old buttons are removed first, so a re-emitted post rebuilds the poll
                    // instead of appending duplicate options.
                    fragment.binding.pollOptionsLayout.removeAllViews()
                    for (o in options) {
                        val radioButton = RadioButton(fragment.context)
                        radioButton.text = o.text
                        radioButton.setButtonDrawable(R.drawable.radiobtn_color)
                        radioButton.setTypeface(
                            ResourcesCompat.getFont(
                                fragment.requireContext(),
                                R.font.ceraproregular
                            ),
                            0
                        )
                        // Unit 2 is scaled pixels, so the text is 16 sp.
                        radioButton.setTextSize(2, 16.0f)
                        radioButton.setPadding(
                            fragment.requireContext().resources.getDimensionPixelSize(R.dimen.mediumSmallMargin),
                            0,
                            0,
                            0
                        )
                        // The button fills the layout's width (-1) and wraps its content in height
                        // (-2).
                        val layoutParams = LinearLayout.LayoutParams(-1, -2)
                        layoutParams.topMargin =
                            fragment.requireContext().resources.getDimensionPixelSize(R.dimen.mediumMargin)
                        radioButton.setLayoutParams(layoutParams)
                        // Only the option whose id equals the poll's voted_option_id starts
                        // checked; on a post with no vote, every option starts unchecked.
                        radioButton.isChecked = (feedback.poll?.voted_option_id == o.id)
                        radioButton.setOnClickListener(DispatchingClickListener(o, 26, fragment))
                        // Every generated button gets a fresh view id, so the rebuilt options
                        // never share one.
                        radioButton.id = View.generateViewId()
                        fragment.binding.pollOptionsLayout.addView(radioButton)
                    }
                }
            }
            1 -> {
                // The unchecked cast is not verified at runtime, so a wrong element type would
                // only fail later, inside the adapter.
                @Suppress("UNCHECKED_CAST")
                val comments = value as ArrayList<FeedbackCommentResponse>
                (fragment.binding.commentsRecycler.adapter as FeedbackCommentAdapter).submitList(comments)
            }
            2 -> {
                this.scrollToTop()
            }
            3 -> {
                val noFeedback = value as Boolean
                fragment.binding.lytNoFeedback.visibility = if (noFeedback) View.VISIBLE else View.GONE
                fragment.binding.lytAskFeedback.visibility = if (noFeedback) View.GONE else View.VISIBLE
            }
            4 -> {
                SnackbarHelper.showSnackbar(
                    fragment.requireActivity(),
                    fragment.binding.root,
                    fragment.getString(R.string.norrifen_app_innovation_club_delete_comment_success_message),
                    null,
                    SnackbarType.SUCCESS,
                    null
                )
            }
            5 -> {
                SnackbarHelper.showSnackbar(
                    fragment.requireActivity(),
                    fragment.binding.root,
                    fragment.getString(R.string.norrifen_app_innovation_club_poll_vote_success_message),
                    null,
                    SnackbarType.SUCCESS,
                    null
                )
            }
            else -> {
                // Clears the typed text, then asks the input method service to hide the keyboard
                // for the chat box window; if the service is not an InputMethodManager, the
                // keyboard step is skipped but the chat box is still hidden.
                fragment.binding.etChatBox.setText("")
                val context = fragment.requireContext()
                val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                val inputMethodManager = systemService as? InputMethodManager
                val binder = fragment.binding.etChatBox.windowToken
                inputMethodManager?.hideSoftInputFromWindow(binder, 0)
                fragment.binding.lytChatBox.visibility = View.GONE
            }
        }
    }
}
