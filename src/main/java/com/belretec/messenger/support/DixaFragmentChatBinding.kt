/*
 * Holds the chat screen's views in typed fields: bind looks each one up by id once, starting from
 * the view it is given, and groups the header's six views into a nested DixaToolbarBinding.
 * getRoot then hands back that same starting view. The constructor is private, so bind is the only
 * way to build one. The caller must pass the inflated chat layout's root, because every lookup
 * searches only that view and its descendants.
 */
package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * The binding of dixa_fragment_chat (missing from the first commit; written from ChatFragment, its
 * caller): the toolbar, the message list and its empty view, the loading shimmer, the composer with
 * its buttons, and the container for extra views.
 */
class DixaFragmentChatBinding private constructor(
    private val rootView: View,
    val rootLayout: ViewGroup,
    val contentLayout: View,
    val toolbar: DixaToolbarBinding,
    val headerBackground: View,
    val messagesRecyclerView: RecyclerView,
    val emptyView: View,
    val extraViewsContainer: ViewGroup,
    val shimmerContainer: View,
    val shimmerHeader: View,
    val shimmerAgentPhoto: View,
    val shimmerAgentStatus: View,
    val shimmerAgentName: View,
    val shimmerMessage: View,
    val inputContainer: View,
    val messageInput: EditText,
    val collapseButton: ImageView,
    val expandButton: ImageView,
    val deleteButton: ImageView,
    val attachButton: ImageView,
    val sendButton: ImageView,
) : ViewBinding {
    /**
     * Returns the view bind was given. rootLayout is looked up separately by id, so it need not be
     * the same view.
     */
    override fun getRoot(): View = rootView

    /** The chat's toolbar (its header and agent motion layouts, titles, close button and agent photo). */
    class DixaToolbarBinding(
        val headerLayout: View,
        val agentMotionLayout: View,
        val titleTextView: View,
        val subtitleTextView: View,
        val closeButton: View,
        val agentPhoto: AgentPhotoView,
    )

    /**
     * Each findViewById takes its type from the constructor parameter in the same position, so the
     * arguments must stay in parameter order. Swapping two of them changes which view is cast to
     * which type. The toolbar's ids are also searched from the whole root, not from headerLayout.
     */
    companion object {
        /**
         * Lets Java callers write DixaFragmentChatBinding.bind(view) without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View): DixaFragmentChatBinding = DixaFragmentChatBinding(
            view,
            view.findViewById(R.id.rootLayout),
            view.findViewById(R.id.contentLayout),
            DixaToolbarBinding(
                view.findViewById(R.id.headerLayout),
                view.findViewById(R.id.agentMotionLayout),
                view.findViewById(R.id.titleTextView),
                view.findViewById(R.id.subtitleTextView),
                view.findViewById(R.id.closeButton),
                view.findViewById(R.id.agentPhoto),
            ),
            view.findViewById(R.id.headerBackground),
            view.findViewById(R.id.messagesRecyclerView),
            view.findViewById(R.id.emptyView),
            view.findViewById(R.id.extraViewsContainer),
            view.findViewById(R.id.shimmerContainer),
            view.findViewById(R.id.shimmerHeader),
            view.findViewById(R.id.shimmerAgentPhoto),
            view.findViewById(R.id.shimmerAgentStatus),
            view.findViewById(R.id.shimmerAgentName),
            view.findViewById(R.id.shimmerMessage),
            view.findViewById(R.id.inputContainer),
            view.findViewById(R.id.messageInput),
            view.findViewById(R.id.collapseButton),
            view.findViewById(R.id.expandButton),
            view.findViewById(R.id.deleteButton),
            view.findViewById(R.id.attachButton),
            view.findViewById(R.id.sendButton),
        )
    }
}
