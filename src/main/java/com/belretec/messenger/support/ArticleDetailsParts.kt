package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/*
 * The article screen's parts (missing from the first commit; written from ArticleDetailsFragment, their
 * caller): its argument and view-model lambdas, the binding function, the collectors that render the
 * view model's states and carry out its navigation, the click lambdas, and the small view helpers.
 */

/** Kind 0: the article id argument; 1: the view model's owner (the screen); 2: its factory. */
class ArticleDetailsLambda(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.arguments?.getString("article_id")
        1 -> fragment
        else -> fragment.defaultViewModelProviderFactory
    }
}

/** Produces the view model's store owner from [producer] (kind 17: an owner producer). */
class ProducerLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    /** The content wall's owner producer: its fragment. */
    constructor(kind: Int, owner: ContentWallFragmentOwner) : this(kind, { owner.fragment })

    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}

/** Kind 27: the owner's store; 28: its creation extras. */
class LazyOwnerLambda(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        27 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/** The fragment's view-model lazies (fragment-ktx's createViewModelLazy). */
object ViewModelLazies {
    fun <VM : ViewModel> create(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        extrasProducer: () -> Any,
        factoryProducer: () -> Any?,
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { extrasProducer() as CreationExtras },
        { factoryProducer() as ViewModelProvider.Factory },
    )
}

/** The article screen's bind function (kind 7 of the binding functions). */
class BindingFunction(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : (View) -> ArticleDetailsBinding {
    override fun invoke(view: View): ArticleDetailsBinding = ArticleDetailsBinding.bind(view)
}

/** Runs a screen's collectors while its view is started. */
object LifecycleScopes {
    fun scopeOf(fragment: Fragment) = ViewScope(fragment)

    class ViewScope(private val fragment: Fragment) {
        fun launch(block: suspend CoroutineScope.() -> Unit): Job {
            val owner = fragment.viewLifecycleOwner
            return owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
        }
    }
}

/** Renders the article, the feedback and the comment states into the screen. */
class ArticleStateCollector(private val fragment: ArticleDetailsFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        scope.launch { viewModel.article.collect { showArticle(it) } }
        scope.launch { viewModel.feedback.collect { showFeedback(it) } }
        viewModel.comment.collect { showComment(it) }
    }

    private fun showArticle(state: ArticleState<ArticleDetails>) {
        val binding = fragment.binding
        when (state) {
            ArticleState.Idle -> Unit
            ArticleState.Loading -> fragment.setLoadingState(true, false)
            is ArticleState.Failed -> fragment.setLoadingState(false, true)
            is ArticleState.Loaded -> {
                fragment.setLoadingState(false, false)
                binding.articleTitle.text = state.data.title
                binding.articleBody.text = HtmlCompat.fromHtml(state.data.body, HtmlCompat.FROM_HTML_MODE_LEGACY)
                ViewClicks.setOnClick(binding.feedbackCard.yesButton) { fragment.viewModel.sendFeedback(ArticleFeedbackPost.Reaction.POSITIVE) }
                ViewClicks.setOnClick(binding.feedbackCard.noButton) { fragment.viewModel.sendFeedback(ArticleFeedbackPost.Reaction.NEGATIVE) }
            }
        }
    }

    private fun showFeedback(state: ArticleState<ArticleFeedbackPost.Reaction>) {
        val binding = fragment.binding
        when (state) {
            ArticleState.Idle -> Unit
            ArticleState.Loading -> fragment.setButtonsEnabled(true)
            is ArticleState.Failed -> fragment.setButtonsEnabled(false)
            is ArticleState.Loaded -> {
                ViewExtensions.setVisible(binding.feedbackCard.yesButton, false)
                ViewExtensions.setVisible(binding.feedbackCard.noButton, false)
                if (state.data == ArticleFeedbackPost.Reaction.POSITIVE) {
                    binding.feedbackCard.question.setText(R.string.dixa_knowledge_base_thank_feedback)
                } else if (fragment.viewModel.comment.value !is ArticleState.Loaded) {
                    fragment.showCommentForm(true)
                    val form = binding.commentCard.content
                    ViewClicks.setOnClick(form.sendButton) {
                        fragment.viewModel.sendComment((form.commentInput as EditText).text.toString())
                    }
                    ViewClicks.setOnClick(form.noCommentButton) { thank(binding) }
                }
            }
        }
    }

    private fun showComment(state: ArticleState<String>) {
        val form = fragment.binding.commentCard.content
        when (state) {
            ArticleState.Idle -> Unit
            ArticleState.Loading -> {
                ViewExtensions.show(form.progressBar)
                ViewExtensions.setActive(form.sendButton, false)
            }
            is ArticleState.Failed -> {
                ViewExtensions.setVisible(form.progressBar, false)
                ViewExtensions.setActive(form.sendButton, true)
            }
            is ArticleState.Loaded -> thank(fragment.binding)
        }
    }

    /** Swaps the comment card back for the feedback card, now thanking the reader. */
    private fun thank(binding: ArticleDetailsBinding) {
        ViewExtensions.setVisible(binding.commentCard.root, false)
        ViewExtensions.show(binding.feedbackCard.root)
        binding.feedbackCard.question.setText(R.string.dixa_knowledge_base_thank_feedback)
    }
}

/** Carries out the view model's navigation on the host's back stack. */
class ArticleEventCollector(private val fragment: ArticleDetailsFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.collect { event ->
            val manager = fragment.parentFragmentManager
            when (event) {
                ArticleNavigationEvent.CLOSE -> manager.popBackStack()
                // Every screen above the front page goes.
                ArticleNavigationEvent.CONTACT -> if (manager.backStackEntryCount > 0) {
                    manager.popBackStack(manager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
    }
}

/** Kind 0: the header's close button; 1: the contact section's button. */
class ArticleClickLambda(private val fragment: ArticleDetailsFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 0) fragment.viewModel.navigation.close() else fragment.viewModel.navigation.contact()
    }
}

/** Which system-bar inset a part of the screen takes as padding. */
enum class InsetsSpec { CONTENT, HEADER }

object InsetsHelper {
    fun applyInsets(view: View, spec: InsetsSpec) =
        view.applySystemBarInsets(if (spec == InsetsSpec.HEADER) InsetType.TOP else InsetType.BOTTOM)
}

/** Kind 24: the keyboard's height becomes the scroll view's bottom padding; the insets are passed on. */
class InsetsLambda(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") fragment: Fragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        return insets
    }
}

object ViewInsets {
    fun setOnApplyInsetsListener(view: View, listener: OnApplyWindowInsetsListener) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

object HeaderStyler {
    fun applyStyle(view: View, style: HeaderStyle) = view.setBackgroundColor(style.backgroundColor)
}

object ViewExtensions {
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showIf(view: View, visible: Boolean) = setVisible(view, visible)

    fun show(view: View) = setVisible(view, true)

    fun setActive(view: View, active: Boolean) {
        view.isEnabled = active
    }
}

/** A transition of the screen's views (androidx.transition's). */
open class ViewTransition(val transition: Transition) {
    var duration: Long
        get() = transition.duration
        set(value) {
            transition.setDuration(value)
        }

    fun addTarget(view: View) {
        transition.addTarget(view)
    }
}

class DefaultTransition : ViewTransition(AutoTransition())

object TransitionRunner {
    fun beginDelayed(root: ViewGroup, transition: ViewTransition) =
        TransitionManager.beginDelayedTransition(root, transition.transition)
}

object CommentFormHelper {
    /** Empties the form and shows the button that skips the comment when asked. */
    fun bind(form: CommentFormBinding, alsoShowNoCommentButton: Boolean) {
        (form.commentInput as TextView).text = null
        ViewExtensions.setVisible(form.noCommentButton, alsoShowNoCommentButton)
        ViewExtensions.setActive(form.sendButton, true)
    }
}
