/*
 * Single Function1 that stands for several bound UI callbacks, chosen by kind. Each call casts its
 * argument, and the object in the inherited field a, to the types that kind expects, then returns
 * Unit. Kind 0 renders a ConversationState on a FrontPageFragment, and 1 slides the SearchFragment
 * toolbar. Kinds 2 to 4 hand submitted responses to a SettingsViewModel, and 5 binds agent photos
 * on a ChatFragment. Any other value drives a ClaimIdentityFragment from a ChoiceEvent. A receiver
 * or argument of the wrong type for its kind fails with ClassCastException.
 */
package com.belretec.messenger.support;

import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.belretec.messenger.support.Ef0;
import com.belretec.messenger.support.O2;
import com.belretec.messenger.support.QI1;
import com.belretec.messenger.support.TI1;
import com.belretec.messenger.support.ss;
import com.belretec.messenger.support.us;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStateHandler extends O2 implements Function1 {
    // Selects which bound method this reference stands for
    public final int kind;

    /**
     * The first six arguments go to O2 unchanged; kind is kept here and is the only input that
     * invoke switches on.
     */
    public ViewStateHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.a;
        // Values outside 0 to 5 all fall to the default branch, so a new kind needs its own case
        // or it will be handled as a ClaimIdentityFragment event.
        switch (kind) {
            case 0:
                ConversationState state = (ConversationState) obj;
                Intrinsics.checkNotNullParameter(state, "");
                FrontPageFragment frontPageFragment = (FrontPageFragment) obj2;
                Ef0[] delegatedProperties = FrontPageFragment.$$delegatedProperties;
                FrontPageBinding frontPageBinding = frontPageFragment.getBinding();
                // This flag is reused after the branches, so that the content scroll view is made
                // visible only for an open conversation.
                boolean isOpenConversation = state instanceof OpenConversation;
                if (isOpenConversation) {
                    ContentData contentData = ((OpenConversation) state).data;
                    // Several open conversations are logged but do not stop rendering; ss.N then
                    // picks the conversation used, and the result may be null.
                    if (contentData.conversations.size() > 1) {
                        MessengerLogger.log("More than 1 open conversation found. Using the last one.", null, 6);
                    }
                    Conversation lastConversation = (Conversation) ss.N(contentData.conversations);
                    NamesignDesignItemBinding namesignDesignItemBinding = frontPageFragment.getBinding().content;
                    Function1 clickAction;
                    int textRes;
                    // With a conversation, the button gets an EventConsumer carrying it and the
                    // continue-conversation text. Without one, it gets a FragmentAction and the
                    // start-new-conversation text.
                    if (lastConversation != null) {
                        clickAction = new EventConsumer(frontPageFragment, 11, lastConversation);
                        textRes = R.string.dixa_frontpage_continue_conversation;
                    } else {
                        FragmentAction newConversationAction = new FragmentAction(frontPageFragment, 3);
                        textRes = R.string.dixa_frontpage_start_new_conversation;
                        clickAction = newConversationAction;
                    }
                    // The same button receives both the click action and the label chosen above.
                    TextView materialButton = (MaterialButton) namesignDesignItemBinding.cancelButton;
                    ClickBinder.bindClick(materialButton, clickAction);
                    materialButton.setText(textRes);
                    List list = contentData.items;
                    // A non-empty board is mapped to one ClickAction per entry, in order, and
                    // submitted to the adapter. An empty board instead hides the footer toolbar
                    // and shows the empty-board view.
                    if (!list.isEmpty()) {
                        int size = us.m(list, 10);
                        ArrayList<Object> arrayList = new ArrayList<>(size);
                        for (BoardEntry boardEntry : (List<BoardEntry>) list) {
                            ClickAction action;
                            // BoardItems open their content, BoardExpandToggle expands or
                            // collapses the board, and BoardCollapsed.INSTANCE collapses it. Each
                            // action is a function reference to the fragment method of that name.
                            if (boardEntry instanceof BoardItems) {
                                BoardItems boardItems = (BoardItems) boardEntry;
                                UnaryFunctionReference openContent = new UnaryFunctionReference(1, frontPageFragment, FrontPageFragment.class, "openBulletinBoardContent",
                                        "openBulletinBoardContent(Lcom/belretec/conversation/domain/entity/BulletinBoard$BoardItems;)V",
                                        0, 6);
                                action = new ClickAction(boardItems, openContent);
                            } else if (boardEntry instanceof BoardExpandToggle) {
                                NoArgFunctionReference expandOrCollapse = new NoArgFunctionReference(0, frontPageFragment, FrontPageFragment.class, "expandOrCollapseBulletinBoard",
                                        "expandOrCollapseBulletinBoard()V", 0, 0);
                                action = new ClickAction(boardEntry, expandOrCollapse);
                            } else {
                                // Any other entry type aborts the whole render with
                                // ApiException(7), so a new BoardEntry subtype needs its own
                                // branch here.
                                if (!Intrinsics.areEqual(boardEntry, BoardCollapsed.INSTANCE)) {
                                    throw new ApiException(7);
                                }
                                NoArgFunctionReference collapse = new NoArgFunctionReference(0, frontPageFragment, FrontPageFragment.class, "collapseBulletinBoard", "collapseBulletinBoard()V",
                                        0, 1);
                                action = new ClickAction(boardEntry, collapse);
                            }
                            arrayList.add(action);
                        }
                        // Before the list is submitted, the card is shown, the scroll view height
                        // is set to Dimensions.toPixels(0), the footer toolbar is shown and the
                        // empty-board view is hidden.
                        ViewNotificationHelper.show((MaterialCardView) ((ArticleListBinding) frontPageFragment.getBinding().content.progress).cardView);
                        ((NestedScrollView) frontPageFragment.getBinding().content.root).getLayoutParams().height = Dimensions.toPixels(0);
                        ViewNotificationHelper.show(((FooterBinding) frontPageFragment.getBinding().content.toolbar).rootView);
                        ViewNotificationHelper.setInvisibleOrGone(frontPageFragment.getBinding().emptyBoard.root, false);
                        frontPageFragment.adapter.submitList(arrayList);
                    } else {
                        ((NestedScrollView) frontPageFragment.getBinding().content.root).getLayoutParams().height = -2;
                        // The height just set, -2, is ViewGroup.LayoutParams.WRAP_CONTENT, so the
                        // scroll view wraps its content while the board is empty.
                        ViewNotificationHelper.setInvisibleOrGone(((FooterBinding) frontPageFragment.getBinding().content.toolbar).rootView, false);
                        ViewNotificationHelper.show(frontPageFragment.getBinding().emptyBoard.root);
                    }
                    // The same config supplies the photo style used for all three agent photos, as
                    // well as the claim title and subtitle.
                    AppConfig appConfig = contentData.config;
                    KeyValuePair keyValuePair = appConfig.agentSettings.photoStyle;
                    NamesignDesignItemBinding contentBinding = frontPageFragment.getBinding().content;
                    AgentPhotoView firstPhotoView = (AgentPhotoView) contentBinding.photoView;
                    AgentPhotos configPhotos = appConfig.agentPhotos;
                    // Photos map in order: the first, second and third config photos go to
                    // photoView, secondPhotoView and thirdPhotoView.
                    FrontPageFragment.bindAgentPhoto(firstPhotoView, configPhotos.first, keyValuePair);
                    FrontPageFragment.bindAgentPhoto((AgentPhotoView) contentBinding.secondPhotoView, configPhotos.second, keyValuePair);
                    FrontPageFragment.bindAgentPhoto((AgentPhotoView) contentBinding.thirdPhotoView, configPhotos.third, keyValuePair);
                    // birthTime depends on recentItems being non-empty, and greetingButton below
                    // follows greetingEnabled.
                    ViewNotificationHelper.setVisibleOrGone((MaterialButton) frontPageBinding.content.birthTime, !contentData.recentItems.isEmpty());
                    FrontPageBinding binding62 = frontPageFragment.getBinding();
                    TextView textView = (TextView) binding62.content.titleText;
                    ClaimText claimText = appConfig.claimText;
                    textView.setText(claimText.title);
                    ((TextView) binding62.content.subtitleText).setText(claimText.subtitle);
                    ViewNotificationHelper.setVisibleOrGone((MaterialButton) frontPageFragment.getBinding().content.greetingButton, contentData.greetingEnabled);
                } else if (state instanceof ErrorState) {
                    // An error state only rebinds the retry button, with a handler built from the
                    // fragment and that state; the shared visibility updates below still run.
                    ClickBinder.bindClick(frontPageBinding.banner.retryButton, new ClickHandler3(frontPageFragment, 5, state));
                } else {
                    boolean isEmptyState = state instanceof EmptyState;
                }
                // These three calls run for every state: the content follows the open-conversation
                // flag, the footer follows equality with EmptyState.INSTANCE, and the banner
                // follows whether the state is an ErrorState.
                ViewNotificationHelper.setVisibleOrGone((NestedScrollView) frontPageBinding.content.root, isOpenConversation);
                ViewNotificationHelper.setVisibleOrGone(frontPageBinding.footer.root, state.equals(EmptyState.INSTANCE));
                ViewNotificationHelper.setVisibleOrGone(frontPageBinding.banner.root, state instanceof ErrorState);
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SearchFragment searchFragment = (SearchFragment) obj2;
                Ef0[] searchProperties = SearchFragment.$$delegatedProperties;
                SearchFragmentBinding binding8 = searchFragment.getBinding();
                ConstraintLayout constraintLayout = (ConstraintLayout) binding8.includeToolbar.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "includeToolbar.root");
                // True slides the toolbar back to 0. False moves it up by its own height plus the
                // results view height; for example, 56 px and 400 px give -456.
                constraintLayout.animate().translationY(booleanValue ? 0.0f : -constraintLayout.getHeight() - binding8.resultsView.getHeight()).setInterpolator(new AccelerateInterpolator());
                return unit;
            case 2:
                ChatInputResponseSubmitted chatInputResponseSubmitted = (ChatInputResponseSubmitted) obj;
                Intrinsics.checkNotNullParameter(chatInputResponseSubmitted, "");
                SettingsViewModel settingsViewModel = (SettingsViewModel) obj2;
                // getClass() throws NullPointerException when the receiver is null, before
                // anything is handed on.
                settingsViewModel.getClass();
                // The response is not processed here: a CoroutineBlock7 holding the view model and
                // the response goes to QI1.c, together with TI1.a of the view model.
                QI1.c(TI1.a(settingsViewModel), null, null, new CoroutineBlock7(settingsViewModel, chatInputResponseSubmitted, null), 3);
                return unit;
            case 3:
                ChoiceResponseSubmitted choiceResponseSubmitted = (ChoiceResponseSubmitted) obj;
                Intrinsics.checkNotNullParameter(choiceResponseSubmitted, "");
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) obj2;
                settingsViewModel2.getClass();
                // Same pattern as case 2, using CoroutineBlock8 for a choice response.
                QI1.c(TI1.a(settingsViewModel2), null, null, new CoroutineBlock8(settingsViewModel2, choiceResponseSubmitted, null), 3);
                return unit;
            case 4:
                ContactFormResponseSubmitted contactFormResponseSubmitted = (ContactFormResponseSubmitted) obj;
                Intrinsics.checkNotNullParameter(contactFormResponseSubmitted, "");
                SettingsViewModel settingsViewModel3 = (SettingsViewModel) obj2;
                settingsViewModel3.getClass();
                // Same pattern again, using CoroutineBlock9 for a contact form response.
                QI1.c(TI1.a(settingsViewModel3), null, null, new CoroutineBlock9(settingsViewModel3, contactFormResponseSubmitted, null), 3);
                return unit;
            case 5:
                AgentPhotos agentPhotos = (AgentPhotos) obj;
                Intrinsics.checkNotNullParameter(agentPhotos, "");
                ChatFragment chatFragment = (ChatFragment) obj2;
                ChatFragmentCompanion companion = ChatFragment.Companion;
                AddNameBinding addNameBinding = chatFragment.getBinding().agentHeader;
                // getAgentInfo is called separately for the name, the avatar URL and availability;
                // a null result yields null or false for that value.
                ConversationQuery agentQuery = chatFragment.getAgentInfo();
                String str;
                if (agentQuery == null) {
                    str = null;
                } else {
                    str = agentQuery.agentName;
                }
                ConversationQuery agentQuery2 = chatFragment.getAgentInfo();
                String str2 = agentQuery2 == null ? null : agentQuery2.agentAvatarUrl;
                ConversationQuery conversationQuery = chatFragment.getAgentInfo();
                boolean areEqual = false;
                // available must equal Boolean.TRUE to count; false and null both lead to the
                // unavailable badge.
                if (conversationQuery != null) {
                    areEqual = Intrinsics.areEqual(conversationQuery.available, Boolean.TRUE);
                }
                AgentPhotoView agentPhotoView = (AgentPhotoView) addNameBinding.secondAgentPhoto;
                // With a known agent name, the header photo is rebound only when a new AgentInfo
                // built from the name and URL is not equal to the one stored in chatNavigator.
                if (str != null) {
                    AgentInfo agentInfo = new AgentInfo(str, str2);
                    if (!Intrinsics.areEqual(chatFragment.chatNavigator, agentInfo)) {
                        String avatarUrl = null;
                        // The badge follows availability, and the avatar URL is read again from
                        // getAgentInfo before bindInitials is called with the name, 12 and that
                        // URL.
                        if (areEqual) {
                            agentPhotoView.setAvailability(AvailabilityBadge.AVAILABLE);
                            ConversationQuery conversationQuery2 = chatFragment.getAgentInfo();
                            if (conversationQuery2 != null) {
                                avatarUrl = conversationQuery2.agentAvatarUrl;
                            }
                        } else {
                            if (areEqual) {
                                return unit;
                            }
                            agentPhotoView.setAvailability(AvailabilityBadge.UNAVAILABLE);
                            ConversationQuery conversationQuery3 = chatFragment.getAgentInfo();
                            if (conversationQuery3 != null) {
                                avatarUrl = conversationQuery3.agentAvatarUrl;
                            }
                        }
                        agentPhotoView.bindInitials(str, 12, avatarUrl);
                        // Storing the new AgentInfo is what lets the equality check above skip the
                        // next identical update.
                        chatFragment.chatNavigator = agentInfo;
                    }
                } else {
                    // Without an agent name, the three header slots get the first, second and
                    // third photos from the incoming AgentPhotos.
                    chatFragment.bindAgentPhoto((AgentPhotoView) addNameBinding.firstAgentPhoto, agentPhotos.first);
                    chatFragment.bindAgentPhoto(agentPhotoView, agentPhotos.second);
                    chatFragment.bindAgentPhoto((AgentPhotoView) addNameBinding.thirdAgentPhoto, agentPhotos.third);
                }
                return unit;
            default:
                // The event is stored on the fragment first, whatever it is; only the options
                // tested below change the UI.
                ChoiceEvent choiceEvent = (ChoiceEvent) obj;
                Intrinsics.checkNotNullParameter(choiceEvent, "");
                ClaimIdentityFragment claimIdentityFragment = (ClaimIdentityFragment) obj2;
                ClaimIdentityCompanion companion2 = ClaimIdentityFragment.Companion;
                ClaimIdentityBinding binding3 = claimIdentityFragment.getBinding();
                claimIdentityFragment.state = choiceEvent;
                // OPTION_SECOND hides progress, enables continue only when the form is valid, and
                // uses the continue-to-conversation label. OPTION_FIRST hides progress, disables
                // the button and uses the no-connection label.
                if (choiceEvent.equals(ChoiceOption.OPTION_SECOND)) {
                    claimIdentityFragment.setProgressVisible(false);
                    ViewNotificationHelper.setButtonEnabled(binding3.continueButton, claimIdentityFragment.isFormValid());
                    binding3.continueButton.setText(BindingResources.getString(binding3, R.string.dixa_identity_continue_to_conversation));
                } else if (choiceEvent.equals(ChoiceOption.OPTION_FIRST)) {
                    claimIdentityFragment.setProgressVisible(false);
                    ViewNotificationHelper.setButtonEnabled(binding3.continueButton, false);
                    binding3.continueButton.setText(BindingResources.getString(binding3, R.string.dixa_no_connection));
                } else if (choiceEvent.equals(ChoiceOption.OPTION_THIRD)) {
                    claimIdentityFragment.setProgressVisible(true);
                } else if (choiceEvent instanceof CheckoutError) {
                    claimIdentityFragment.setProgressVisible(false);
                } else if (choiceEvent.equals(ChoiceOption.OPTION_FOURTH)) {
                    claimIdentityFragment.onSubmitClicked();
                    NavDestination navDestination = (NavDestination) claimIdentityFragment.buttonLazy.getValue();
                    if (navDestination != null) {
                        ((ClaimIdentityViewModel) claimIdentityFragment.viewModel.getValue()).navigationEvents.emit(navDestination);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(binding3, "binding.apply {\n        \u2026        }\n        }\n    }");
                return unit;
        }
    }
}
