/*
 * Shows one feedback topic. It inflates the layout by hand into
 * FragmentInnovationClubFeedbackBinding, then wires clicks to InnovationClubFeedbackViewModel and
 * renders what that view model publishes. Data flows out of the view model through LiveData
 * observers and flow collectors tied to the view lifecycle, and becomes text, lists, counters and
 * visibility. User actions flow back as calls or as writes to mRating. The reaction icons share
 * one rule: a rating of 1 to 4 marks love, like, neutral or hate, and updateReactionIcons redraws
 * all four from it. The permission helper is registered in onCreate, ahead of any click that
 * requests the notification permission.
 */
package com.belretec.messenger.support

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InnovationClubFeedbackFragment : InjectedBaseFragment() {

    lateinit var binding: FragmentInnovationClubFeedbackBinding
    private val viewModel: InnovationClubFeedbackViewModel by viewModels()
    var dividerDecoration: ColorDividerDecoration? = null
    private var permissionRequested = false
    private val permissionHelper = RequestPermissionHelper(19, false)

    /**
     * On API 33 (TIRAMISU) and later, notifications need the POST_NOTIFICATIONS runtime
     * permission, so this checks that grant. Below API 33 there is no such permission, and the
     * app-level notifications switch decides instead.
     */
    fun haveNotificationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false, so the fragment manager adds the view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_innovation_club_feedback, container, false)

        // Looks up a view of the layout, failing with its resource name when it is missing
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Views that are looked up but not kept are still checked. A layout that lacks any of them
        // fails here with the view's resource name, not later on first use.
        val btnNotifications = findRequired<Button>(R.id.btn_notifications)
        findRequired<View>(R.id.divider_emojis)
        val etChatBox = findRequired<EditText>(R.id.et_chat_box)
        findRequired<ImageView>(R.id.iv_comments)
        findRequired<ImageView>(R.id.iv_illustration)
        val ivReactionHateIt = findRequired<ImageView>(R.id.iv_reaction_hate_it)
        val ivReactionLikeIt = findRequired<ImageView>(R.id.iv_reaction_like_it)
        val ivReactionLoveIt = findRequired<ImageView>(R.id.iv_reaction_love_it)
        val ivReactionNeutral = findRequired<ImageView>(R.id.iv_reaction_neutral)
        val ivSendComment = findRequired<ImageView>(R.id.iv_send_comment)
        val lytAskFeedback = findRequired<ScrollView>(R.id.lyt_ask_feedback)
        val lytChatBox = findRequired<LinearLayout>(R.id.lyt_chat_box)
        findRequired<ConstraintLayout>(R.id.lyt_content)
        findRequired<LinearLayout>(R.id.lyt_emojis)
        findRequired<ConstraintLayout>(R.id.lyt_hate_it)
        findRequired<ConstraintLayout>(R.id.lyt_like_it)
        findRequired<ConstraintLayout>(R.id.lyt_love_it)
        findRequired<ConstraintLayout>(R.id.lyt_neutral)
        val lytNoFeedback = findRequired<ConstraintLayout>(R.id.lyt_no_feedback)
        val lytPolls = findRequired<LinearLayout>(R.id.lyt_polls)
        val progress = findRequired<NorrifenProgress>(R.id.progress)
        val rgPolls = findRequired<RadioGroup>(R.id.rg_polls)
        val rvComments = findRequired<RecyclerView>(R.id.rv_comments)
        val rvImages = findRequired<RecyclerView>(R.id.rv_images)
        val toolbar = findRequired<LilToolbar>(R.id.toolbar)
        val tvComments = findRequired<TextView>(R.id.tv_comments)
        val tvDescription = findRequired<TextView>(R.id.tv_description)
        findRequired<TextView>(R.id.tv_no_topics)
        val tvReactionCountHateIt = findRequired<TextView>(R.id.tv_reaction_count_hate_it)
        val tvReactionCountLikeIt = findRequired<TextView>(R.id.tv_reaction_count_like_it)
        val tvReactionCountLoveIt = findRequired<TextView>(R.id.tv_reaction_count_love_it)
        val tvReactionCountNeutral = findRequired<TextView>(R.id.tv_reaction_count_neutral)
        val tvTitle = findRequired<TextView>(R.id.tv_title)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        // The binding holds references to this inflated view only, and a new binding is built each
        // time the fragment creates its view.
        binding = FragmentInnovationClubFeedbackBinding(
            root, btnNotifications, etChatBox, ivReactionHateIt, ivReactionLikeIt, ivReactionLoveIt,
            ivReactionNeutral, ivSendComment, lytAskFeedback, lytChatBox, lytNoFeedback,
            lytPolls, progress, rgPolls, rvComments, rvImages,
            toolbar, tvComments, tvDescription, tvReactionCountHateIt, tvReactionCountLikeIt,
            tvReactionCountLoveIt, tvReactionCountNeutral, tvTitle
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The color is read from resources, so the fragment must be attached to a context. The
        // decoration is added to the image list below.
        dividerDecoration = ColorDividerDecoration(ContextCompat.getColor(requireContext(), R.color.black50opc))
        // Tapping a comment hands that item to the view model. The list content comes from the
        // comments collector further down.
        binding.rvComments.adapter = FeedbackCommentAdapter { viewModel.onCommentClicked(it) }
        // Each tap flips the chat box: hidden becomes visible, and visible becomes hidden.
        binding.tvComments.setOnClickListener {
            binding.lytChatBox.isVisible = !binding.lytChatBox.isVisible
        }
        binding.ivSendComment.setOnClickListener {
            // Surrounding whitespace is trimmed, so a box holding only spaces submits an empty
            // string. The box is not cleared here.
            viewModel.submitFeedbackComment(binding.etChatBox.text.toString().trim())
        }
        // Runs on every layout pass, for example when the keyboard opens or closes, and hides the
        // polls while the chat box has focus. The emoji observer also writes this visibility, so
        // the latest write decides.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            binding.lytPolls.isVisible = !binding.etChatBox.hasFocus()
        }
        val rvImages = binding.rvImages
        rvImages.adapter = FeedbackImageAdapter {}
        dividerDecoration?.let {
            rvImages.addItemDecoration(it)
        }
        // attachToRecyclerView throws IllegalStateException when the list already has an
        // OnFlingListener, so the helper is attached only to a list without one. Once attached,
        // each fling snaps to a single image.
        if (rvImages.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(rvImages)
        }
        // Consumes clicks on the background so they don't reach the views below
        binding.root.setOnClickListener {}
        binding.toolbar.setLeftClickListener {
            findNavController().navigateUp()
        }
        binding.btnNotifications.setOnClickListener {
            // The permission is requested only while it is missing. When it is already granted,
            // the click does nothing.
            if (!haveNotificationPermission(requireContext())) {
                permissionRequested = true
                permissionHelper.requestNotificationPermission()
            }
        }
        // Redraws the four reaction icons from the stored rating each time it changes.
        viewModel.emoji.observe(viewLifecycleOwner) {
            updateReactionIcons(it)
        }
        // Null messages are skipped, and each non-null message is shown as a long toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
        // Each collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and never writes into an old binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.title.collect { binding.tvTitle.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.description.collect { binding.tvDescription.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The cast holds because the comment adapter is set earlier in this method.
            viewModel.comments.collect { (binding.rvComments.adapter as FeedbackCommentAdapter).submitList(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.imageList.collect { items ->
                (binding.rvImages.adapter as FeedbackImageAdapter).submitList(items)
                // An empty list removes the image strip from the layout (GONE, not INVISIBLE).
                binding.rvImages.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each count is shown as its plain number; for example, loveIt 12 shows "12".
            viewModel.reactionCounts.collect {
                binding.tvReactionCountLoveIt.text = it.loveIt.toString()
                binding.tvReactionCountLikeIt.text = it.likeIt.toString()
                binding.tvReactionCountNeutral.text = it.neutral.toString()
                binding.tvReactionCountHateIt.text = it.hateIt.toString()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect { binding.progress.isVisible = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Exactly one of the two layouts is visible: the feedback form when true, the
            // no-feedback view when false.
            viewModel.hasFeedback.collect {
                binding.lytAskFeedback.isVisible = it
                binding.lytNoFeedback.isVisible = !it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The button is shown only while notifications are off.
            viewModel.notificationsEnabled.collect { binding.btnNotifications.isVisible = !it }
        }
        // A tap stores the rating in the view model and redraws the icons at once, without waiting
        // for the emoji observer. The values are 1 love, 2 like, 3 neutral and 4 hate.
        binding.ivReactionLoveIt.setOnClickListener {
            viewModel.mRating = 1
            updateReactionIcons(1)
        }
        binding.ivReactionLikeIt.setOnClickListener {
            viewModel.mRating = 2
            updateReactionIcons(2)
        }
        binding.ivReactionNeutral.setOnClickListener {
            viewModel.mRating = 3
            updateReactionIcons(3)
        }
        binding.ivReactionHateIt.setOnClickListener {
            viewModel.mRating = 4
            updateReactionIcons(4)
        }
        // This is a second observer on the same data, and both run on each change. This one shows
        // the polls only once a rating exists.
        viewModel.emoji.observe(viewLifecycleOwner) {
            binding.lytPolls.isVisible = it != null
        }
        // Any error emission, including null, hides the progress indicator.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.progress.isVisible = false
        }
    }

    /**
     * Resets all four icons to their plain drawables first, then marks only the one matching
     * rating. For example, 3 leaves love, like and hate plain and shows neutral as selected. Null
     * or a value outside 1 to 4 leaves all four plain.
     */
    fun updateReactionIcons(rating: Int?) {
        binding.ivReactionLoveIt.setImageResource(R.drawable.innovation_club_love_it)
        binding.ivReactionLikeIt.setImageResource(R.drawable.innovation_club_like_it)
        binding.ivReactionNeutral.setImageResource(R.drawable.innovation_club_neutral)
        binding.ivReactionHateIt.setImageResource(R.drawable.innovation_club_hate_it)

        when (rating) {
            1 -> binding.ivReactionLoveIt.setImageResource(R.drawable.innovation_club_love_it_selected)
            2 -> binding.ivReactionLikeIt.setImageResource(R.drawable.innovation_club_like_it_selected)
            3 -> binding.ivReactionNeutral.setImageResource(R.drawable.innovation_club_neutral_selected)
            4 -> binding.ivReactionHateIt.setImageResource(R.drawable.innovation_club_hate_it_selected)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists and before any notifications click can
        // request through the helper.
        permissionHelper.register(this) {}
    }
}
