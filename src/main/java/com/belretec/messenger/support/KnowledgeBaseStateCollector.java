/*
 * Applies a triple of load states to an ArticleDetailsFragment: the article itself, a follow-up
 * action, and a saved comment. create makes a fresh instance holding the fragment and stores the
 * incoming Triple in states, and invoke runs that instance's invokeSuspend, which never suspends.
 * The three states are handled one after another in that order: the idle value changes nothing,
 * the loading value shows progress, an ArticleEvent carries data to render, an ErrorResult shows
 * the error UI, and any other value throws ApiException(7), which also skips the states after it.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeBaseStateCollector extends SuspendLambda implements SuspendFunction2 {
    /**
     * Null until create stores the Triple here; invokeSuspend reads it back.
     */
    public Object states;
    public final ArticleDetailsFragment fragment;

    public KnowledgeBaseStateCollector(ArticleDetailsFragment articleDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = articleDetailsFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        KnowledgeBaseStateCollector knowledgeBaseStateCollector = new KnowledgeBaseStateCollector(this.fragment, continuation);
        knowledgeBaseStateCollector.states = obj;
        return knowledgeBaseStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the continuation and the first the value, the reverse of create's
        // parameter order; casting obj to Triple here means a wrong value type fails before any
        // view changes.
        return ((KnowledgeBaseStateCollector) create((Continuation) obj2, (Triple) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState3 suspended = CoroutineState3.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Triple triple = (Triple) this.states;
        LoadState articleState = (LoadState) triple.first;
        LoadState actionState = (LoadState) triple.second;
        LoadState commentState = (LoadState) triple.third;
        ArticleDetailsCompanion companion = ArticleDetailsFragment.Companion;
        ArticleDetailsFragment articleDetailsFragment = this.fragment;
        articleDetailsFragment.getClass();
        // Idle and loading are recognised only by equality with these two shared values;
        // everything else must be an ArticleEvent or ErrorResult.
        SharedInstances idle = SharedInstances.primary;
        boolean articleIdle = Intrinsics.areEqual(articleState, idle);
        SharedInstances loading = SharedInstances.secondary;
        if (!articleIdle) {
            if (Intrinsics.areEqual(articleState, loading)) {
                articleDetailsFragment.setLoadingState(true, false);
            } else if (articleState instanceof ArticleEvent) {
                // A null article payload is skipped, leaving the views as they were.
                ArticleDetails articleDetails = (ArticleDetails) ((ArticleEvent) articleState).data;
                if (articleDetails != null) {
                    // The page is the joined stylesheet entries for style.css and
                    // kb-article-styles.css, each turned into text by ConfigAction.STYLESHEET_LINK
                    // with an empty separator, followed by the article body wrapped in a container
                    // div.
                    String html = Strings.appendAll(new StringBuilder()
                            .append(CollectionUtils2.joinToString(ListUtils.listOf(new String[]{"style.css", "kb-article-styles.css"}), "", null, null, ConfigAction.STYLESHEET_LINK,
                            30)).append("<div class=\"container\">"), articleDetails.body, "</div>");
                    articleDetailsFragment.getBinding4().articleTitle.setText(articleDetails.title);
                    articleDetailsFragment.getBinding4().webView.getSettings().setJavaScriptEnabled(true);
                    // The asset base URL lets the relative stylesheet names resolve against the
                    // app's bundled assets; the page is loaded as UTF-8 HTML with no history URL.
                    articleDetailsFragment.getBinding4().webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
                    articleDetailsFragment.getBinding4().webView.setWebViewClient(new WebClient2(0, articleDetailsFragment));
                    MultiLayoutBinding2 multiLayoutBinding2 = articleDetailsFragment.getBinding4().feedbackLayout;
                    // The two feedback buttons get variants 0 and 1 of the same handler, both
                    // bound to this article, so the handler can tell which was pressed.
                    ClickUtils.setOnClick((AppCompatButton) multiLayoutBinding2.finalImage, new ArticleFeedbackClickHandler(articleDetailsFragment, articleDetails, 0));
                    ClickUtils.setOnClick((AppCompatButton) multiLayoutBinding2.expandButton, new ArticleFeedbackClickHandler(articleDetailsFragment, articleDetails, 1));
                    CommentBinding commentBinding = (CommentBinding) articleDetailsFragment.getBinding4().commentSection.commentBinding;
                    // Variant 5 of the dispatching touch listener is bound to the comment binding;
                    // setOnTouchListener replaces any listener set by an earlier article emission.
                    DispatchingTouchListener dispatchingTouchListener = new DispatchingTouchListener(5, commentBinding);
                    ((EditText) commentBinding.commentEditText).setOnTouchListener(dispatchingTouchListener);
                    ClickUtils.setOnClick((MaterialCardView) commentBinding.expandableButtonContainer, new CommentClickHandler(commentBinding, 1));
                    ClickUtils.setOnClick((Button) commentBinding.cancelButton, new CommentClickHandler(commentBinding, 2));
                    // Save is the only comment control that also receives the fragment and the
                    // article; the container and cancel get comment handler variants 1 and 2.
                    ClickUtils.setOnClick((Button) commentBinding.saveButton, new SaveCommentClickHandler(commentBinding, articleDetailsFragment, articleDetails, 2));
                }
            } else {
                if (!(articleState instanceof ErrorResult)) {
                    throw new ApiException(7);
                }
                // An error passes false then true, the reverse of the loading call's arguments.
                articleDetailsFragment.setLoadingState(false, true);
            }
        }
        if (!Intrinsics.areEqual(actionState, idle)) {
            if (Intrinsics.areEqual(actionState, loading)) {
                // Loading calls setButtonsEnabled(true) and an error calls it with false;
                // successful data leaves it unchanged.
                articleDetailsFragment.setButtonsEnabled(true);
            } else if (actionState instanceof ArticleEvent) {
                ConversationAction conversationAction = (ConversationAction) ((ArticleEvent) actionState).data;
                MultiLayoutBinding2 multiLayoutBinding22 = articleDetailsFragment.getBinding4().feedbackLayout;
                // Any action result first hides both feedback buttons, whatever the action turns
                // out to be.
                ViewNotificationHelper.setInvisibleOrGone((AppCompatButton) multiLayoutBinding22.finalImage, false);
                ViewNotificationHelper.setInvisibleOrGone((AppCompatButton) multiLayoutBinding22.expandButton, false);
                // Action types other than NoConversationAction and NegativeConversation only hide
                // the buttons.
                if (Intrinsics.areEqual(conversationAction, NoConversationAction.INSTANCE)) {
                    articleDetailsFragment.showCommentForm(false);
                } else if (conversationAction instanceof NegativeConversation) {
                    ((AppCompatTextView) multiLayoutBinding22.superLikedIcon).setText(R.string.dixa_knowledge_base_reach_out);
                    // A null conversation selects the start-new text, otherwise the continue text;
                    // the card is then shown and its click handler, variant 12, receives the
                    // action.
                    int textId = ((NegativeConversation) conversationAction).conversation == null ? R.string.dixa_frontpage_start_new_conversation
                            : R.string.dixa_frontpage_continue_conversation;
                    TextView card = (AppCompatButton) multiLayoutBinding22.card;
                    card.setText(textId);
                    ViewNotificationHelper.show(card);
                    ClickUtils.setOnClick(card, new EventConsumer(articleDetailsFragment, 12, conversationAction));
                }
            } else {
                if (!(actionState instanceof ErrorResult)) {
                    throw new ApiException(7);
                }
                articleDetailsFragment.setButtonsEnabled(false);
            }
        }
        if (!Intrinsics.areEqual(commentState, idle)) {
            if (Intrinsics.areEqual(commentState, loading)) {
                CommentBinding commentBinding2 = (CommentBinding) articleDetailsFragment.getBinding4().commentSection.commentBinding;
                // Loading hides the input, shows the container with a progress bar, and hides the
                // label and the arrow so only the progress shows.
                CsatViewHelper.showCommentInput(commentBinding2, false);
                ViewNotificationHelper.show((MaterialCardView) commentBinding2.expandableButtonContainer);
                ViewNotificationHelper.setInvisibleOrGone((TextView) commentBinding2.manageCommentLabel, false);
                ViewNotificationHelper.show((ProgressBar) commentBinding2.progressBar);
                ViewNotificationHelper.setInvisibleOrGone((ImageView) commentBinding2.expandArrow, false);
            } else if (commentState instanceof ArticleEvent) {
                String savedComment = (String) ((ArticleEvent) commentState).data;
                ((AppCompatTextView) articleDetailsFragment.getBinding4().commentSection.titleView).setText(R.string.dixa_knowledge_base_thank_feedback);
                CommentBinding commentBinding3 = (CommentBinding) articleDetailsFragment.getBinding4().commentSection.commentBinding;
                CsatViewHelper.showCommentInput(commentBinding3, false);
                MaterialCardView expandableButtonContainer = (MaterialCardView) commentBinding3.expandableButtonContainer;
                ViewNotificationHelper.show(expandableButtonContainer);
                ViewNotificationHelper.show((ImageView) commentBinding3.expandArrow);
                ViewNotificationHelper.show((TextView) commentBinding3.manageCommentLabel);
                ViewNotificationHelper.setInvisibleOrGone((ProgressBar) commentBinding3.progressBar, false);
                View view = articleDetailsFragment.rootView;
                // rootView can be null, so the keyboard is hidden only when a root view exists.
                if (view != null) {
                    ViewNotificationHelper.hideKeyboard(view);
                }
                TextView savedCommentLabel = (TextView) commentBinding3.savedCommentLabel;
                savedCommentLabel.setText(savedComment);
                // 0 is View.VISIBLE, so the comment is toggled only when the saved label is not
                // already visible, such as GONE (8) or INVISIBLE (4).
                if (savedCommentLabel.getVisibility() != 0) {
                    CsatViewHelper.toggleComment(commentBinding3, false, null);
                }
                ClickUtils.setOnClick(expandableButtonContainer, new ScreenActionHandler(commentBinding3, 6, articleDetailsFragment));
            } else {
                if (!(commentState instanceof ErrorResult)) {
                    throw new ApiException(7);
                }
                // An error reopens the comment form with true, whereas NoConversationAction calls
                // it with false.
                articleDetailsFragment.showCommentForm(true);
            }
        }
        return Unit.INSTANCE;
    }
}
