/*
 * Wraps an already inflated article layout in typed view references, so the screen reaches its
 * header, loader, article text, feedback, comment and contact views without looking them up again.
 * bind first finds the four section containers from the root, then looks up each section's
 * children inside its own container, so the same child id can appear in different sections without
 * clashing. The comment card's form gets its own binding, built by CommentFormBinding.bind from
 * that card's container. bind must be given the layout's root, and that root has to be a
 * ViewGroup.
 */
package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * The binding of dixa_fragment_article_details (missing from the first commit; written from
 * ArticleDetailsFragment and ArticleStateCollector, its callers): the header, the loading view, the
 * scrolling article with its feedback and comment cards, and the contact section shown when the
 * article can't be loaded.
 */
class ArticleDetailsBinding private constructor(
    private val rootView: ViewGroup,
    val header: Header,
    val loadingView: ProgressBar,
    val scrollView: NestedScrollView,
    val articleTitle: TextView,
    val articleBody: TextView,
    val feedbackCard: FeedbackCard,
    val commentCard: CommentCard,
    val contactSection: ContactSection,
) : ViewBinding {
    /**
     * Returns the ViewGroup given to bind, which ViewBinding callers use as the screen's content
     * view.
     */
    override fun getRoot(): ViewGroup = rootView

    class Header(val root: View, val closeButton: View, val titleView: View, val searchLayout: View)

    class FeedbackCard(val root: View, val question: TextView, val yesButton: View, val noButton: View)

    /**
     * content is resolved by searching inside the comment card's root, not the whole screen.
     */
    class CommentCard(val root: View, val content: CommentFormBinding)

    class ContactSection(val root: View, val actionButton: View)

    companion object {
        /**
         * Lets Java callers write ArticleDetailsBinding.bind(view), the same call shape as a
         * generated binding.
         */
        @JvmStatic
        fun bind(view: View): ArticleDetailsBinding {
            // findViewById returns null for an absent id, so a missing section makes bind throw a
            // NullPointerException when that section's children are looked up below.
            val header = view.findViewById<View>(R.id.dixaArticleHeader)
            val feedback = view.findViewById<View>(R.id.dixaArticleFeedback)
            val comment = view.findViewById<View>(R.id.dixaArticleComment)
            val contact = view.findViewById<View>(R.id.dixaArticleContact)
            // The cast throws ClassCastException unless the given root is a ViewGroup; the
            // arguments are positional and must keep the constructor's order.
            return ArticleDetailsBinding(
                view as ViewGroup,
                Header(header, header.findViewById(R.id.closeButton), header.findViewById(R.id.titleView), header.findViewById(R.id.searchLayout)),
                view.findViewById(R.id.loadingView),
                view.findViewById(R.id.scrollView),
                view.findViewById(R.id.articleTitle),
                view.findViewById(R.id.articleBody),
                FeedbackCard(feedback, feedback.findViewById(R.id.feedbackQuestion), feedback.findViewById(R.id.yesButton), feedback.findViewById(R.id.noButton)),
                CommentCard(comment, CommentFormBinding.bind(comment)),
                ContactSection(contact, contact.findViewById(R.id.actionButton)),
            )
        }
    }
}

/** The comment form inside the comment card. */
class CommentFormBinding(
    val inputCard: View,
    val titleView: View,
    val iconView: View,
    val progressBar: View,
    val divider: View,
    val subtitleView: View,
    val commentInput: View,
    val sendButton: Button,
    val noCommentButton: Button,
) {
    companion object {
        /**
         * The lookups search whatever view is passed in, here the comment card's root; the two
         * button ids must resolve to Button views, or assigning them to sendButton and
         * noCommentButton fails.
         */
        fun bind(view: View) = CommentFormBinding(
            view.findViewById(R.id.inputCard),
            view.findViewById(R.id.commentTitle),
            view.findViewById(R.id.commentIcon),
            view.findViewById(R.id.commentProgress),
            view.findViewById(R.id.commentDivider),
            view.findViewById(R.id.commentSubtitle),
            view.findViewById(R.id.commentInput),
            view.findViewById(R.id.sendCommentButton),
            view.findViewById(R.id.noCommentButton),
        )
    }
}
