/*
 * Routes single-argument UI and view-model callbacks to behaviour on a bound receiver, choosing
 * the behaviour by a fixed case index. Each case casts the stored receiver and the argument to the
 * types that case expects, then navigates, updates a dialog, launches a coroutine or changes a
 * view, and every branch returns the shared unit instance. A mismatch between index, receiver type
 * and argument type shows up as a ClassCastException at call time, so the index and receiver must
 * be chosen together when an adapter is built.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter extends FunctionReference implements Function1 {
    /**
     * Fixed at construction; values 0 to 19 each have their own branch and anything else falls to
     * the default branch.
     */
    public final int caseIndex;

    /**
     * The first six arguments go unchanged to FunctionReference, which keeps the receiver that
     * invoke later casts.
     */
    public CallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        // Object arguments are null-checked and boxed booleans or numbers are unboxed, so a null
        // argument ends in an exception either way.
        switch (this.caseIndex) {
            case 0:
                PlaceholderBase state = (PlaceholderBase) p0;
                Intrinsics.checkNotNullParameter(state, "p0");
                FrontPageFragment frontPageFragment = (FrontPageFragment) this.receiver;
                DelegatedProperty[] delegatedProperties = FrontPageFragment.delegatedProperties;
                frontPageFragment.getClass();
                // Connection state drives the banner on the coordinator layout: connected passes
                // true, disconnected passes false, and any other state, idle included, leaves the
                // screen unchanged.
                if (state instanceof ConnectedState) {
                    CoordinatorLayout coordinatorLayout = frontPageFragment.getBinding6().coordinatorLayout;
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinatorLayout");
                    frontPageFragment.updateConnectionState(coordinatorLayout, true);
                } else if (state instanceof DisconnectedState) {
                    CoordinatorLayout coordinatorLayout2 = frontPageFragment.getBinding6().coordinatorLayout;
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout2, "binding.coordinatorLayout");
                    frontPageFragment.updateConnectionState(coordinatorLayout2, false);
                } else {
                    boolean idle = state instanceof IdleState;
                }
                return UnitValue.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                CheckoutDialog checkoutDialog = (CheckoutDialog) this.receiver;
                checkoutDialog.getClass();
                // Posting to the main looper moves the dialog update onto the UI thread, so this
                // callback can be invoked from any thread.
                new Handler(Looper.getMainLooper()).post(new StateRunnable(checkoutDialog, booleanValue, 2));
                return UnitValue.INSTANCE;
            case 2:
                DialogResult onResult = (DialogResult) p0;
                Intrinsics.checkNotNullParameter(onResult, "p0");
                CheckoutDialog checkoutDialog2 = (CheckoutDialog) this.receiver;
                checkoutDialog2.getClass();
                // The listener is told the result first and the dialog is dismissed afterwards, so
                // every result closes the dialog.
                checkoutDialog2.listener.onResult(onResult);
                checkoutDialog2.dismiss();
                return UnitValue.INSTANCE;
            case 3:
                // The number goes straight to the progress bar as a view visibility value, so it
                // must be one of the View visibility constants.
                int visibility = ((Number) p0).intValue();
                ((ProgressBar) ((CheckoutDialog) this.receiver).findViewById(R.id.progressBar)).setVisibility(visibility);
                return UnitValue.INSTANCE;
            case 4:
                // Progress is set with animation enabled; the value is not clamped here, so range
                // limits are left to the progress bar.
                int progress = ((Number) p0).intValue();
                ((ProgressBar) ((CheckoutDialog) this.receiver).findViewById(R.id.progressBar)).setProgress(progress, true);
                return UnitValue.INSTANCE;
            case 5:
                // The argument is treated as an article id and turned into an article destination
                // for the view model's navigator.
                String articleId = (String) p0;
                Intrinsics.checkNotNullParameter(articleId, "p0");
                ArticleNavigationViewModel articleNavigationViewModel = (ArticleNavigationViewModel) this.receiver;
                articleNavigationViewModel.getClass();
                ArticleDestination destination = new ArticleDestination(articleId);
                articleNavigationViewModel.navigation.navigate(destination);
                return UnitValue.INSTANCE;
            case 6:
                BoardItems boardItems = (BoardItems) p0;
                Intrinsics.checkNotNullParameter(boardItems, "p0");
                FrontPageFragment frontPageFragment2 = (FrontPageFragment) this.receiver;
                DelegatedProperty[] delegatedProperties2 = FrontPageFragment.delegatedProperties;
                BrandingViewModel viewModel = frontPageFragment2.getViewModel();
                // Title and content come from the clicked board item and must both be non-null
                // before the bulletin board destination is built.
                String title = boardItems.title;
                Intrinsics.checkNotNullParameter(title, "title");
                String content = boardItems.content;
                Intrinsics.checkNotNullParameter(content, "content");
                BulletinBoardDestination destination2 = new BulletinBoardDestination(title, content);
                viewModel.navigation.navigate(destination2);
                return UnitValue.INSTANCE;
            case 7:
                MessageModel message = (MessageModel) p0;
                Intrinsics.checkNotNullParameter(message, "p0");
                // Cases 7, 8 and 9 are identical: each forwards the message to the view model's
                // static submit handler.
                SettingsViewModel.processSubmit((SettingsViewModel) this.receiver, message);
                return UnitValue.INSTANCE;
            case 8:
                MessageModel message2 = (MessageModel) p0;
                Intrinsics.checkNotNullParameter(message2, "p0");
                SettingsViewModel.processSubmit((SettingsViewModel) this.receiver, message2);
                return UnitValue.INSTANCE;
            case 9:
                MessageModel message3 = (MessageModel) p0;
                Intrinsics.checkNotNullParameter(message3, "p0");
                SettingsViewModel.processSubmit((SettingsViewModel) this.receiver, message3);
                return UnitValue.INSTANCE;
            case 10:
                ChatAction chatAction = (ChatAction) p0;
                Intrinsics.checkNotNullParameter(chatAction, "p0");
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                settingsViewModel.getClass();
                // The chat action is not handled inline but passed to a coroutine object launched
                // in a scope obtained from the view model, with the two null arguments left as
                // they are.
                CoroutineLauncher.launch(ViewModelScope.of(settingsViewModel), null, null, new ConfiguratorLoadCoroutine(settingsViewModel, chatAction, null), 3);
                return UnitValue.INSTANCE;
            case 11:
                FileAttachment attachment = (FileAttachment) p0;
                Intrinsics.checkNotNullParameter(attachment, "p0");
                String uriString = attachment.uri;
                ChatFragment chatFragment = (ChatFragment) this.receiver;
                ChatFragmentCompanion companion = ChatFragment.Companion;
                chatFragment.getClass();
                Uri uri;
                // A URI that cannot be parsed is logged, an error is shown over the chat root, and
                // the callback ends without starting any activity.
                try {
                    uri = Uri.parse(uriString);
                } catch (Exception exception) {
                    Logger2.log(Intrinsics.stringPlus("Failed to open a file from uri. Uri=", uriString), 2, exception);
                    FrameLayout frameLayout = chatFragment.getBinding().frameLayoutChatRoot;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.frameLayoutChatRoot");
                    ScreenFragment.showError(chatFragment, R.string.dixa_open_file_error, frameLayout);
                    return UnitValue.INSTANCE;
                }
                // The MIME type comes from the content resolver so the viewer intent carries both
                // data and type; the resolver returns null for a URI whose type it does not know.
                String type = chatFragment.requireContext().getContentResolver().getType(uri);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, type);
                intent.addFlags(1);
                intent.setFlags(335544320);
                ActivityInfo activityInfo = intent.resolveActivityInfo(chatFragment.requireContext().getPackageManager(), 0);
                // The viewer is launched only when an activity resolves and is exported; otherwise
                // the user is sent to the system downloads screen instead.
                if (activityInfo != null && activityInfo.exported) {
                    // Every package able to handle the intent is granted permission on the URI
                    // before launch, so whichever one the system picks can open it.
                    Iterable activities = chatFragment.requireContext().getPackageManager().queryIntentActivities(intent, 65536);
                    Intrinsics.checkNotNullExpressionValue(activities, "requireContext().package…CH_DEFAULT_ONLY\n        )");
                    ArrayList packageNames = new ArrayList(CollectionUtils3.collectionSizeOrDefault(activities, 10));
                    for (ResolveInfo resolveInfo : (Iterable<ResolveInfo>) activities) {
                        packageNames.add(resolveInfo.activityInfo.packageName);
                    }
                    for (String packageName : (ArrayList<String>) packageNames) {
                        chatFragment.requireContext().grantUriPermission(packageName, uri, 3);
                    }
                    chatFragment.startActivity(intent);
                } else {
                    chatFragment.startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
                }
                return UnitValue.INSTANCE;
            case 12:
                PlaceholderBase state2 = (PlaceholderBase) p0;
                Intrinsics.checkNotNullParameter(state2, "p0");
                ChatFragment chatFragment2 = (ChatFragment) this.receiver;
                ChatFragmentCompanion companion2 = ChatFragment.Companion;
                chatFragment2.getClass();
                // Same connection handling as case 0, but the banner goes on the chat root frame
                // layout.
                if (state2 instanceof ConnectedState) {
                    FrameLayout frameLayout2 = chatFragment2.getBinding().frameLayoutChatRoot;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.frameLayoutChatRoot");
                    chatFragment2.updateConnectionState(frameLayout2, true);
                } else if (state2 instanceof DisconnectedState) {
                    FrameLayout frameLayout3 = chatFragment2.getBinding().frameLayoutChatRoot;
                    Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.frameLayoutChatRoot");
                    chatFragment2.updateConnectionState(frameLayout3, false);
                } else {
                    boolean idle2 = state2 instanceof IdleState;
                }
                return UnitValue.INSTANCE;
            case 13:
                boolean ticketClosed = ((Boolean) p0).booleanValue();
                ChatFragment chatFragment3 = (ChatFragment) this.receiver;
                ChatFragmentCompanion companion3 = ChatFragment.Companion;
                // Only a loaded chat state is considered; while loading or in any other state the
                // closed-conversation view is left as it is.
                ChatState state3 = (ChatState) chatFragment3.getViewModel().state.getValue();
                if (state3 instanceof ChatStateLoaded) {
                    ChatStateLoaded loaded = (ChatStateLoaded) state3;
                    // Visible only when the ticket is not reported closed and the loaded status is
                    // CLOSED: ticketClosed=false with status CLOSED shows it, while
                    // ticketClosed=true hides it whatever the status.
                    ViewExtensions.setVisible(chatFragment3.getBinding().conversationClosedView, (ticketClosed || loaded.status != ConversationStatus.CLOSED) ? false : true);
                }
                return UnitValue.INSTANCE;
            case 14:
                String path = (String) p0;
                Intrinsics.checkNotNullParameter(path, "p0");
                HelpCenterViewModel helpCenterViewModel = (HelpCenterViewModel) this.receiver;
                helpCenterViewModel.getClass();
                // Cases 14 and 16 behave the same, both treating the path as an article
                // destination.
                ArticleDestination destination3 = new ArticleDestination(path);
                helpCenterViewModel.navigation.navigate(destination3);
                return UnitValue.INSTANCE;
            case 15:
                String path2 = (String) p0;
                Intrinsics.checkNotNullParameter(path2, "p0");
                HelpCenterViewModel helpCenterViewModel2 = (HelpCenterViewModel) this.receiver;
                helpCenterViewModel2.getClass();
                // Unlike 14 and 16, this path starts a coroutine in the view model's scope instead
                // of navigating directly.
                CoroutineLauncher.launch(ViewModelScope.of(helpCenterViewModel2), null, null, new MatchListLoadSuspend(helpCenterViewModel2, path2, null), 3);
                return UnitValue.INSTANCE;
            case 16:
                String path3 = (String) p0;
                Intrinsics.checkNotNullParameter(path3, "p0");
                HelpCenterViewModel helpCenterViewModel3 = (HelpCenterViewModel) this.receiver;
                helpCenterViewModel3.getClass();
                ArticleDestination destination4 = new ArticleDestination(path3);
                helpCenterViewModel3.navigation.navigate(destination4);
                return UnitValue.INSTANCE;
            case 17:
                String categorySlug = (String) p0;
                Intrinsics.checkNotNullParameter(categorySlug, "p0");
                HelpCenterViewModel helpCenterViewModel4 = (HelpCenterViewModel) this.receiver;
                helpCenterViewModel4.getClass();
                // Nothing happens if the categories are not loaded yet or the slug matches no
                // category; the load starts only when both lookups succeed.
                List categories = helpCenterViewModel4.getCategories();
                if (categories != null) {
                    HelpCenterCategory category = HelpCenterViewModel.findCategory(categorySlug, categories);
                    if (category != null) {
                        CoroutineLauncher.launch(ViewModelScope.of(helpCenterViewModel4), null, null, new LoadCategoriesContinuation(helpCenterViewModel4, categorySlug, category, null), 3);
                    }
                }
                return UnitValue.INSTANCE;
            case 18:
                ConversationQuery query = (ConversationQuery) p0;
                Intrinsics.checkNotNullParameter(query, "p0");
                // The view model comes from the fragment's lazy holder, which creates it on first
                // use, and the query is wrapped for navigation to the chat.
                PreviousConversationsViewModel previousConversationsViewModel = (PreviousConversationsViewModel) ((PreviousConversationsFragment) this.receiver).viewModelLazy.getValue();
                ChatParcelable chatParcelable = new ChatParcelable(query);
                previousConversationsViewModel.navigation.navigate(chatParcelable);
                return UnitValue.INSTANCE;
            case 19:
                String element = (String) p0;
                Intrinsics.checkNotNullParameter(element, "p0");
                ChatMenuItem chatMenuItem = (ChatMenuItem) this.receiver;
                chatMenuItem.getClass();
                // Builds a chat action from the value of DispatcherProvider.get(), the id of the
                // item's menu and the chosen element, then hands it to the item's selection
                // callback; the default branch does exactly the same.
                ChatAction menuAction = new ChatAction(DispatcherProvider.get(), ((ChatMenu) chatMenuItem.menu).id, element);
                chatMenuItem.onSelected.invoke(menuAction);
                return UnitValue.INSTANCE;
            default:
                String element2 = (String) p0;
                Intrinsics.checkNotNullParameter(element2, "p0");
                ChatMenuItem chatMenuItem2 = (ChatMenuItem) this.receiver;
                chatMenuItem2.getClass();
                ChatAction menuAction2 = new ChatAction(DispatcherProvider.get(), ((ChatMenu) chatMenuItem2.menu).id, element2);
                chatMenuItem2.onSelected.invoke(menuAction2);
                return UnitValue.INSTANCE;
        }
    }
}
