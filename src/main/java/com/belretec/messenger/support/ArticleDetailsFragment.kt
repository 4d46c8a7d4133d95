/*
 * Shows one knowledge-base article and the feedback and comment controls under it. The article id
 * comes from the lazy producer. Two coroutines in the lifecycle scope collect article state and
 * events from the view model, and they drive the public methods that switch the visible panels.
 * setLoadingState chooses between the loader, the article, the contact button and the yes/no
 * feedback card. showCommentForm swaps the feedback card for a comment card. All views come from
 * the view binding, so these methods must run only while the view exists.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.ViewClicks as ClickHandler

class ArticleDetailsFragment : ScreenFragment(R.layout.dixa_fragment_article_details) {

    /**
     * The view model is built from lazy producers that capture this fragment, so it is created on
     * first access rather than at construction.
     */
    val viewModel: ArticleDetailsViewModel by run {
        val ownerProducer = ArticleDetailsLambda(this, 1)
        val factoryProducer = ArticleDetailsLambda(this, 2)
        val owner = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(17, ownerProducer))
        ViewModelLazies.create(
            this,
            ArticleDetailsViewModel::class,
            LazyOwnerLambda(owner, 27),
            LazyOwnerLambda(owner, 28),
            factoryProducer
        )
    }

    val binding: ArticleDetailsBinding by ViewBindingDelegate(0, BindingFunction(1, 7))

    /**
     * The lazy producer may return null, which onViewCreated treats as a missing article.
     */
    private val articleIdLazy = lazy(ArticleDetailsLambda(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val articleId = articleIdLazy.value as String?
        if (articleId == null) {
            MessengerLogger.logException("No articleId", null, Log.ERROR)
            viewModel.navigation.close()
        } else {
            // The state collector is launched before loadArticle is called, so it is already
            // started when the load is requested.
            LifecycleScopes.scopeOf(this).launch(ArticleStateCollector(this, null))
            viewModel.loadArticle(articleId)
        }

        val vr = binding
        // Content insets go to the root and header insets go to the header, so each gets its own
        // spacing rules.
        InsetsHelper.applyInsets(vr.root, InsetsSpec.CONTENT)
        InsetsHelper.applyInsets(vr.header.root as ConstraintLayout, InsetsSpec.HEADER)

        val scrollView: NestedScrollView = binding.scrollView
        val insetsListener = InsetsLambda(24, this)
        ViewInsets.setOnApplyInsetsListener(scrollView, insetsListener)

        ClickHandler.setOnClick(binding.header.closeButton as AppCompatImageView, ArticleClickLambda(this, 0))
        ClickHandler.setOnClick(binding.contactSection.actionButton as AppCompatButton, ArticleClickLambda(this, 1))

        val header = binding.header
        HeaderStyler.applyStyle(header.root as ConstraintLayout, viewModel.appearance.headerStyle)
        // The shared header has its own title and search field, and both are hidden on this
        // screen.
        ViewExtensions.setVisible(header.titleView as TextView, false)
        ViewExtensions.setVisible(header.searchLayout as TextInputLayout, false)

        // Events go to a second collector, separate from the state collector, and it is launched
        // even when the screen is closing for a missing id.
        LifecycleScopes.scopeOf(this).launch(ArticleEventCollector(this, null))
    }

    fun setLoadingState(isLoading: Boolean, showCommentButton: Boolean) {
        // The transition targets only the scroll view and runs for 600 ms, and it is begun before
        // the visibility changes below.
        val oe: ViewTransition = DefaultTransition()

        oe.addTarget(binding.scrollView)
        // Set the animation duration to 600ms
        oe.duration = 600L
        TransitionRunner.beginDelayed(binding.root, oe)

        // For example, (false, false) shows the article and the feedback card, and (false, true)
        // shows the article and the contact section with no feedback card. The feedback card
        // appears only when neither loading nor the comment button is shown.
        ViewExtensions.showIf(binding.loadingView, isLoading)
        ViewExtensions.showIf(binding.scrollView, !isLoading)
        ViewExtensions.showIf(binding.contactSection.root as ConstraintLayout, showCommentButton)
        ViewExtensions.showIf(binding.feedbackCard.root as MaterialCardView, !showCommentButton && !isLoading)
    }

    /**
     * The feedback card is replaced by the comment card. The flag is passed to
     * CommentFormHelper.bind, which decides how it is used.
     */
    fun showCommentForm(alsoShowNoCommentButton: Boolean) {
        val vr = binding

        ViewExtensions.setVisible(vr.feedbackCard.root as MaterialCardView, false)

        val commentCard = vr.commentCard

        ViewExtensions.show(commentCard.root as MaterialCardView)

        val form = commentCard.content as CommentFormBinding

        CommentFormHelper.bind(form, alsoShowNoCommentButton)

        ViewExtensions.show(form.inputCard as MaterialCardView)

        val textView = form.titleView as TextView

        ViewExtensions.show(textView)

        // Only the input card and the title stay visible, so the form shows just a title and a
        // text field with a hint.
        ViewExtensions.setVisible(form.iconView as ImageView, false)
        ViewExtensions.setVisible(form.progressBar as ProgressBar, false)
        ViewExtensions.setVisible(form.divider, false)
        ViewExtensions.setVisible(form.subtitleView as TextView, false)
        textView.setText(R.string.dixa_csat_add_comment)

        (form.commentInput as EditText).setHint(R.string.dixa_knowledge_base_comment_hint)
    }

    fun setButtonsEnabled(enabled: Boolean) {
        val yesButton = binding.feedbackCard.yesButton as AppCompatButton
        val active = !enabled
        ViewExtensions.setActive(yesButton, active)
        ViewExtensions.setActive(binding.feedbackCard.noButton as AppCompatButton, active)
    }

    companion object
}
