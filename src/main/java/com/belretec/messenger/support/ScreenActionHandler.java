/*
 * Bundles seven one-argument callbacks used by different screens into one Function1, chosen by the
 * kind passed to the constructor. target and argument hold what that callback needs and are cast
 * to the expected types on every call. Most kinds take the clicked View and return Unit:
 * forwarding a list item click, validating and submitting two email forms, retrying a failed load,
 * and toggling a comment box. Kind 1 sets up a Koin application with the Android context and a
 * module list, and kind 3 maps an existing Conversation to an updated copy.
 */
package com.belretec.messenger.support;

import android.app.Application;
import android.text.SpannableString;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenActionHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ScreenActionHandler(Object target, int kind, Object argument) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        final Object argument = this.argument;
        Object target = this.target;
        int kind = this.kind;
        // Any kind other than 0 to 5 runs the comment-toggle branch at the end.
        switch (kind) {
            case 0:
                // For kind 0, the View is only null-checked, and the click is reported with the
                // list entry stored at construction.
                Intrinsics.checkNotNullParameter((View) input, "it");
                ((ItemViewHolder) target).onItemClick.invoke((ListEntry) argument);
                return unit;
            case 1:
                KoinApplication koinApplication = (KoinApplication) input;
                Intrinsics.checkNotNullParameter(koinApplication, "$this$koinApplication");
                Application androidContext = (Application) target;
                Intrinsics.checkNotNullParameter(androidContext, "androidContext");
                HandlerHolder handlerHolder = koinApplication.koin;
                Logger logger = (Logger) handlerHolder.logger;
                LogLevel logLevel = LogLevel.INFO;
                // For kind 1, the Android context module is declared first and always with
                // override allowed. The info line is written only when the logger is at INFO.
                if (logger.isAt(logLevel)) {
                    ((Logger) handlerHolder.logger).info("[init] declare Android Context");
                }
                MultiLambda2 action = new MultiLambda2(12, androidContext);
                ConfigOptions configOptions = new ConfigOptions(false);
                action.invoke(configOptions);
                List modules = ListUtils.build(configOptions);
                handlerHolder.declare(modules, true);
                List modules2 = (List) argument;
                if (((Logger) handlerHolder.logger).isAt(logLevel)) {
                    DispatchingLambda action2 = new DispatchingLambda(koinApplication, 26, modules2);
                    long nanoTime = System.nanoTime();
                    action2.invoke();
                    // Elapsed nanoseconds divided by 1,000,000 give milliseconds, so 2,500,000 ns
                    // logs as 2.5 ms. The definition count is read after the action has run.
                    Object valueOf = Double.valueOf((System.nanoTime() - nanoTime) / 1000000.0d);
                    StringBuilder sb = new StringBuilder("loaded ");
                    sb.append(((ConcurrentHashMap) ((ContextLifecycle) handlerHolder.instanceRegistry).instances).size());
                    sb.append(" definitions - ");
                    sb.append(valueOf);
                    sb.append(" ms");
                    ((Logger) handlerHolder.logger).info(sb.toString());
                } else {
                    // Without INFO logging, the modules are declared directly, using the
                    // application's allowOverride setting instead of running the timed action.
                    handlerHolder.declare(modules2, koinApplication.allowOverride);
                }
                return unit;
            case 2:
                View it2 = (View) input;
                Intrinsics.checkNotNullParameter(it2, "it");
                ClaimIdentityFragmentCompanion companion = ClaimIdentityFragment.Companion;
                ClaimIdentityFragment claimIdentityFragment = (ClaimIdentityFragment) target;
                // For kind 2, surrounding spaces are removed before the email is matched against
                // Patterns.EMAIL_ADDRESS. On a mismatch, only the error text is set and nothing is
                // submitted.
                String enteredEmail = StringUtils.trim(String.valueOf(claimIdentityFragment.getBinding3().emailInput.getText())).toString();
                ClaimIdentityBinding claimIdentityBinding = (ClaimIdentityBinding) argument;
                if (!Patterns.EMAIL_ADDRESS.matcher(enteredEmail).matches()) {
                    claimIdentityBinding.emailLayout.setError((SpannableString) claimIdentityFragment.sheetDrawableLazy.getValue());
                } else {
                    AppCompatEditText nameInput = claimIdentityBinding.nameInput;
                    String name = StringUtils.trim(String.valueOf(nameInput.getText())).toString();
                    AppCompatEditText emailInput = claimIdentityBinding.emailInput;
                    String email = StringUtils.trim(String.valueOf(emailInput.getText())).toString();
                    NotificationSyncOwner notificationSyncOwner = (NotificationSyncOwner) claimIdentityFragment.viewModel.getValue();
                    Intrinsics.checkNotNullParameter(name, "name");
                    Intrinsics.checkNotNullParameter(email, "email");
                    // The view model receives the trimmed name and email in a coroutine on its own
                    // scope, so the click returns before the submission finishes.
                    CoroutineLauncher.launch(ScopeUtils2.viewModelScope(notificationSyncOwner), null, null, new SuspendPairContinuation(notificationSyncOwner, name, email, null), 3);
                    // The trimmed values are written back so the fields show what was submitted.
                    nameInput.setText(name);
                    emailInput.setText(email);
                    ViewNotificationHelper.hideKeyboard(it2);
                }
                return unit;
            case 3:
                Conversation existedConversation = (Conversation) input;
                Intrinsics.checkNotNullParameter(existedConversation, "existedConversation");
                AllConversationsStateHolder allConversationsStateHolder = (AllConversationsStateHolder) target;
                String userId = allConversationsStateHolder.userId;
                ParcelableDescriptor parcelableDescriptor = (ParcelableDescriptor) argument;
                int unreadCount;
                // For kind 3, when the descriptor's getLabel2 equals this holder's userId, the
                // unread count resets to 0; otherwise it rises by one, so 2 becomes 3.
                if (Intrinsics.areEqual(userId, parcelableDescriptor.getLabel2())) {
                    unreadCount = 0;
                } else {
                    unreadCount = existedConversation.unreadCount + 1;
                }
                // Builds the result through the data-class copy helper, carrying the descriptor
                // and the new count.
                return Conversation.copy$default(existedConversation, null, null, parcelableDescriptor, unreadCount, null, 79);
            case 4:
                View it3 = (View) input;
                Intrinsics.checkNotNullParameter(it3, "it");
                ContactFormBinding contactFormBinding = (ContactFormBinding) target;
                String email2 = StringUtils.trim(String.valueOf(contactFormBinding.emailInput.getText())).toString();
                MessengerListItem messengerListItem = (MessengerListItem) argument;
                // For kind 4, an invalid email shows the lazily built error text, turns the error
                // display on, and submits nothing.
                if (!Patterns.EMAIL_ADDRESS.matcher(email2).matches()) {
                    TextInputLayout textInputLayout = contactFormBinding.emailLayout;
                    textInputLayout.setError((SpannableString) ((SynchronizedLazy) messengerListItem.invalidEmailText).getValue());
                    textInputLayout.setErrorEnabled(true);
                } else {
                    AppCompatEditText nameInput2 = contactFormBinding.nameInput;
                    String name2 = StringUtils.trim(String.valueOf(nameInput2.getText())).toString();
                    AppCompatEditText messageInput = contactFormBinding.messageInput;
                    String message = StringUtils.trim(String.valueOf(messageInput.getText())).toString();
                    Intrinsics.checkNotNullParameter(message, "message");
                    Action action3 = (Action) messengerListItem.onEvent;
                    // Each submission gets a fresh random UUID, so sending the same text twice
                    // produces two distinct events.
                    String uuid = UUID.randomUUID().toString();
                    String formId = ((ContactForm) messengerListItem.form).id;
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString()");
                    action3.invoke(new ContactFormResponseSubmitted(uuid, formId, message, email2, name2));
                    // Trimmed values are written back to all three fields before the keyboard is
                    // hidden.
                    nameInput2.setText(name2);
                    contactFormBinding.emailInput.setText(email2);
                    messageInput.setText(message);
                    ViewNotificationHelper.hideKeyboard(it3);
                }
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((View) input, "it");
                FrontPageFragment frontPageFragment = (FrontPageFragment) target;
                BrandingViewModel viewModel = frontPageFragment.getViewModel();
                ConversationLoadError errorType = ((LoadFailedState) ((LoadState) argument)).error;
                // For kind 5, the loading state is emitted before the retry coroutine starts. The
                // argument must be a LoadFailedState, whose error is handed to that coroutine.
                viewModel.events.emit(LoadingState.INSTANCE);
                CoroutineLauncher.launch(ScopeUtils2.viewModelScope(viewModel), null, null, new WithContextCoroutine(viewModel, errorType, null), 3);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) input, "it");
                CommentBinding it4 = (CommentBinding) target;
                Intrinsics.checkNotNullExpressionValue(it4, "");
                // For the default kind, toggleComment gets true when the saved-comment label is
                // anything but VISIBLE (0) and false when it is visible. The callback passed along
                // points at the fragment's scrollToBottom.
                TextView textView = (TextView) it4.savedCommentLabel;
                Intrinsics.checkNotNullExpressionValue(textView, "textViewSavedComment");
                CsatViewHelper.toggleComment(it4, textView.getVisibility() != 0, new LayoutListenerAction(0, (ArticleDetailsFragment) argument, ArticleDetailsFragment.class, "scrollToBottom", "scrollToBottom()Landroidx/core/widget/NestedScrollView;", 8));
                return unit;
        }
    }
}
