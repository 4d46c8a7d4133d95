package com.belretec.messenger.support

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress

// Written (not in the first commit) for InnovationClubFeedbackFragment and its two adapters, from
// their calls: the screen's binding, the images' divider, the notification permission request, and
// the comment and image rows' bindings and holders (FeedbackCommentAdapter built them with ViewBinding
// and ItemBinding, generic bindings of many layouts that are not in the tree).

/** The views of fragment_innovation_club_feedback that the screen keeps. */
class FragmentInnovationClubFeedbackBinding(
    val root: ConstraintLayout,
    val btnNotifications: Button,
    val etChatBox: EditText,
    val ivReactionHateIt: ImageView,
    val ivReactionLikeIt: ImageView,
    val ivReactionLoveIt: ImageView,
    val ivReactionNeutral: ImageView,
    val ivSendComment: ImageView,
    val lytAskFeedback: ScrollView,
    val lytChatBox: LinearLayout,
    val lytNoFeedback: ConstraintLayout,
    val lytPolls: LinearLayout,
    val progress: NorrifenProgress,
    val rgPolls: RadioGroup,
    val rvComments: RecyclerView,
    val rvImages: RecyclerView,
    val toolbar: LilToolbar,
    val tvComments: TextView,
    val tvDescription: TextView,
    val tvReactionCountHateIt: TextView,
    val tvReactionCountLikeIt: TextView,
    val tvReactionCountLoveIt: TextView,
    val tvReactionCountNeutral: TextView,
    val tvTitle: TextView,
)

/** A one-pixel line of the given colour after each item but the last (the images strip is horizontal). */
class ColorDividerDecoration(color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.right = 1
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            canvas.drawRect(child.right.toFloat(), child.top.toFloat(), child.right + 1f, child.bottom.toFloat(), paint)
        }
    }
}

/**
 * Asks for the permission to post notifications: registered in the fragment's onCreate, it asks the
 * system on API 33 and higher; below that, where there is no such permission, it opens the app's
 * notification settings. [requestCode] and [rationaleShown] are the caller's (19, false).
 */
class RequestPermissionHelper(val requestCode: Int, var rationaleShown: Boolean) {
    private var fragment: Fragment? = null
    private var launcher: ActivityResultLauncher<String>? = null

    fun register(fragment: Fragment, onResult: (Boolean) -> Unit) {
        this.fragment = fragment
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { onResult(it) }
    }

    fun requestNotificationPermission() {
        val fragment = fragment ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher?.launch("android.permission.POST_NOTIFICATIONS")
        } else {
            fragment.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
            )
        }
    }
}

/** A long press on the user's own comment, with the row's position. */
fun interface FeedbackCommentListener {
    fun invoke(position: Int)
}

/**
 * A comment row's views, in list_item_innovation_club_feedback_comment: the picture (firstView), time
 * (secondView), badge (thirdView), text (fourthView) and name (fifthView).
 */
class FeedbackCommentRowBinding(
    @JvmField val root: View,
    @JvmField val firstView: View,
    @JvmField val fourthView: View,
    @JvmField val fifthView: View,
    @JvmField val secondView: View,
    @JvmField val thirdView: View,
)

class FeedbackCommentViewHolder(@JvmField val binding: FeedbackCommentRowBinding) : RecyclerView.ViewHolder(binding.root)

/** An image row: the row is the image. */
class FeedbackImageBinding(@JvmField val root: ImageView, @JvmField val imageView: ImageView)

class FeedbackImageViewHolder(@JvmField val binding: FeedbackImageBinding) : RecyclerView.ViewHolder(binding.root)
