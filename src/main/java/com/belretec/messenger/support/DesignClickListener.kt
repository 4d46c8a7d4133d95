/*
 * Handles taps for three cases, chosen by action when the listener is built: asking to block or
 * unblock a match, asking to delete a match, and selecting a design in a list. The first
 * constructor stores a CommentBinding and a MatchProfileFragment. The second sets action to 2 and
 * stores a DesignChoiceFragment and a view holder. onClick casts source and target back to the
 * types its branch expects, so the constructor used must agree with action. Both match branches
 * hide the bottom sheet, log an analytics event and open a yes/no dialog that hands the position
 * and branch code to ProfileActionCallback.
 */
package com.belretec.messenger.support

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.R

class DesignClickListener : View.OnClickListener {
    // 0: block match, 1: delete match, 2: design choice
    val action: Int
    /**
     * Typed Any because each constructor stores different types here; the unchecked as casts in
     * onClick throw ClassCastException if the types do not match the action.
     */
    val source: Any
    val position: Int
    val target: Any

    /**
     * action is stored as given, so any value other than 0 or 1 reaches the else branch, which
     * expects a DesignChoiceFragment source.
     */
    constructor(binding: CommentBinding, fragment: MatchProfileFragment, position: Int, action: Int) {
        this.action = action
        this.source = binding
        this.target = fragment
        this.position = position
    }

    /**
     * Always sets action 2, so every tap through this instance runs the design-selection branch.
     */
    constructor(onDesignChoice: DesignChoiceFragment, position: Int, holder: DesignViewHolder) {
        this.action = 2
        this.source = onDesignChoice
        this.position = position
        this.target = holder
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val binding = source as CommentBinding
                val fragment = target as MatchProfileFragment
                // The label is hidden and the sheet closed before the dialog opens, so the dialog
                // is not shown on top of the sheet.
                binding.savedCommentLabel.visibility = View.GONE
                fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                fragment.analytics.trackEvent(
                    "bb_block_match_tapped",
                    null,
                    AnalyticsTracker.getUserParams()
                )
                var message: String
                // The question follows the current state: a blocked profile gets the unblock
                // question and any other gets the block question. The name is passed as a format
                // argument three times for block and twice for unblock.
                if (fragment.profileViewModel.isBlocked) {
                    message = fragment.resources.getString(
                        R.string.norrifen_app_family_profile_unblock_question,
                        fragment.profileViewModel.name,
                        fragment.profileViewModel.name
                    )
                } else {
                    message = fragment.resources.getString(
                        R.string.norrifen_app_family_profile_block_question,
                        fragment.profileViewModel.name,
                        fragment.profileViewModel.name,
                        fragment.profileViewModel.name
                    )
                }
                // ProfileActionCallback gets the position and code 0, which ties the dialog's
                // answer to this match and to blocking.
                DialogHelper.showConfirmDialog(
                    fragment.requireContext(),
                    message,
                    fragment.resources.getString(R.string.yes),
                    fragment.resources.getString(R.string.no),
                    ActionCallback(0),
                    ProfileActionCallback(
                        fragment,
                        position, 0
                    ),
                    null,
                    null
                )
            }
            1 -> {
                val binding = source as CommentBinding
                val fragment = target as MatchProfileFragment
                binding.savedCommentLabel.visibility = View.GONE
                fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                fragment.analytics.trackEvent(
                    "bb_delete_match_tapped",
                    null,
                    AnalyticsTracker.getUserParams()
                )
                val context: Context = fragment.requireContext()
                val message: String = fragment.resources.getString(
                    R.string.norrifen_app_family_profile_unmatch_question,
                    fragment.profileViewModel.name,
                    fragment.profileViewModel.name
                )
                // Same dialog setup as the block branch, except the code handed to
                // ProfileActionCallback is 1.
                DialogHelper.showConfirmDialog(
                    context,
                    message,
                    fragment.resources.getString(R.string.yes),
                    fragment.resources.getString(R.string.no),
                    ActionCallback(0),
                    ProfileActionCallback(
                        fragment,
                        position, 1
                    ),
                    null,
                    null
                )
            }
            else -> {
                val onDesignChoice = source as DesignChoiceFragment
                val holder = target as DesignViewHolder
                val view: FrameLayout = holder.frame
                val binding = onDesignChoice.binding
                val context: Context = onDesignChoice.requireContext()
                val rightButton: RelativeLayout = binding.rightButton
                val rightButtonText: TextView = binding.rightButtonText
                // Refreshes the right button through ButtonHelper before its label is changed
                // below.
                ButtonHelper.updateButton(context, rightButton, rightButtonText, null, true)
                onDesignChoice.selectedView = view
                // Only position 2 counts as print. For example, a tap on position 0 sets isPrint
                // to false and labels the button with the share string.
                val isPrint = position == 2
                onDesignChoice.isPrint = isPrint
                if (isPrint) {
                    rightButtonText.setText(R.string.print)
                } else {
                    rightButtonText.setText(R.string.share)
                }
                val recyclerView: RecyclerView = binding.recyclerView
                // clear the frame of the previously selected design
                if (onDesignChoice.selectedPosition != -1) {
                    // A value of -1 means nothing was selected before. findViewByPosition returns
                    // null for an item that is not laid out, and the as? cast and null checks then
                    // skip the clearing.
                    val previous = recyclerView.layoutManager
                        ?.findViewByPosition(onDesignChoice.selectedPosition) as? RelativeLayout
                    previous?.findViewById<View>(R.id.holder)?.background = null
                }
                // Must be updated before the lookup below, which reads selectedPosition back.
                onDesignChoice.selectedPosition = position
                val current = recyclerView.layoutManager
                    ?.findViewByPosition(onDesignChoice.selectedPosition) as? RelativeLayout
                val holderView = current?.findViewById<View>(R.id.holder)
                if (holderView != null) {
                    // The stroke is set on the loaded drawable, which must be a GradientDrawable
                    // or the cast throws. The stroke is 2 px wide and uses the given colour.
                    holderView.background =
                        DrawableLoader.load(onDesignChoice.requireContext(), R.drawable.size_four_frame)
                    (holderView.background as GradientDrawable).setStroke(2, Color.parseColor("#00afab"))
                }
            }
        }
    }
}
