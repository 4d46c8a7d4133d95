/*
 * Keeps the conversation list, split into open and closed lists, and rebuilds it from incoming
 * events. onWsEvent takes lock and sends each event to addConversation or updateConversation. Both
 * read state, build a new LoadedState copy and hand it to setState. setState stores the value and,
 * only for a LoadedState, launches PublishStateTask on scope. While state is still EmptyState,
 * events change nothing and nothing is published; any state other than EmptyState or LoadedState
 * makes both mutators throw UnexpectedStateException.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AllConversationsStateHolder {
    public final AlbumUseCase events;
    public final NoAgent user;
    /**
     * Held by onWsEvent for the whole read, copy and write of state, so one event's update
     * finishes before the next event's update starts.
     */
    public final Object lock;
    public final CoroutineScope scope;
    /**
     * Starts as EmptyState and is replaced through setState, which decides whether the new value
     * is published.
     */
    public ConversationState state;
    public String selectedId;

    public AllConversationsStateHolder(SettingsRepository settingsRepository, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.events = FlowUtilsKt.createSharedFlowWithDefaults(1, 6, null);
        this.state = EmptyState.INSTANCE;
        AppConfig appConfig = settingsRepository.buildFrontPage();
        // Built once from the config's three agent infos and attached to every conversation that
        // addConversation creates.
        this.user = new NoAgent(appConfig.agents.firstAgentInfo, appConfig.agents.secondAgentInfo, appConfig.agents.thirdAgentInfo);
        this.lock = new Object();
    }

    /**
     * Keeps, in input order, only the conversations whose stage is CLOSED; filterOpen below does
     * the same for OPEN, so a conversation with any other stage lands in neither list.
     */
    public static ArrayList filterClosed(ArrayList conversations) {
        ArrayList result = new ArrayList<>();

        for (Object conversation : conversations) {
            if (((Conversation) conversation).stage == ConversationStage.CLOSED) {
                result.add(conversation);
            }
        }

        return result;
    }

    public static ArrayList filterOpen(ArrayList conversations) {
        ArrayList result = new ArrayList<>();

        for (Object conversation : conversations) {
            if (((Conversation) conversation).stage == ConversationStage.OPEN) {
                result.add(conversation);
            }
        }

        return result;
    }

    public final void addConversation(ConversationStarted wsEvent) {
        // A new conversation starts OPEN, with the shared user and the event's organization name;
        // its remaining fields take fixed defaults.
        Conversation newConversation = new Conversation(wsEvent.conversationId, ConversationStage.OPEN, this.user, wsEvent.organizationName, null, 0, null);
        ConversationState newState = this.state;
        // With EmptyState the new conversation is dropped and setState receives EmptyState again,
        // so nothing is published.
        if (!Intrinsics.areEqual(newState, EmptyState.INSTANCE)) {
            if (!(newState instanceof LoadedState)) {
                throw new UnexpectedStateException(7);
            }
            LoadedState loadedState = (LoadedState) newState;
            // The new conversation is appended to the open list, and the closed list is carried
            // over unchanged.
            newState = LoadedState.copy$default(loadedState, CollectionUtils2.plus(loadedState.openConversations, newConversation), loadedState.closedConversations, false, 12);
        }

        this.setState(newState);
    }

    public final void onWsEvent(IdentifiedLabel wsEvent) {
        Intrinsics.checkNotNullParameter(wsEvent, "wsEvent");
        synchronized (this.lock) {
            if (wsEvent instanceof AgentAssignedEvent) {
                AgentAssignedEvent event = (AgentAssignedEvent) wsEvent;
                AgentDetails agent = new AgentDetails(event.name, event.avatarUrl);
                // The transform applies the event's agent name and avatar to the conversation
                // whose id matches.
                this.updateConversation(event.conversationId, new AssignAgentLambda(7, agent));
            } else if (wsEvent instanceof ConversationStarted) {
                this.addConversation((ConversationStarted) wsEvent);
            } else if (wsEvent instanceof ConversationEnded) {
                this.updateConversation(((ConversationEnded) wsEvent).conversationId, ModuleLambda.closeConversation);
            } else if (wsEvent instanceof Attachment || wsEvent instanceof AttachmentRequest || wsEvent instanceof CustomerSatisfactionRequest
                    || wsEvent instanceof CustomerSatisfactionResponse || wsEvent instanceof ContactFormRequest || wsEvent instanceof ContactFormResponse
                    || wsEvent instanceof ChatMenuRequest || wsEvent instanceof ChatMenuResponse || wsEvent instanceof ChatInputRequest
                    || wsEvent instanceof ChatInputResponse) {
                // Each of these event types must be a ParcelableDescriptor, or the cast throws
                // ClassCastException; its getLabel2 value is used as the id of the conversation to
                // update.
                ParcelableDescriptor descriptor = (ParcelableDescriptor) wsEvent;
                this.updateConversation(descriptor.getLabel2(), new ScreenActionHandler(this, 3, descriptor));
            } else if (!((wsEvent instanceof TypingStarted || wsEvent instanceof TypingStopped || wsEvent instanceof MessageSentEvent
                    || wsEvent instanceof MessageRead || wsEvent instanceof MessagingAllowed || wsEvent instanceof MessageDelivered
                    || wsEvent instanceof ConversationRated || wsEvent instanceof AgentUnassigned || wsEvent instanceof ConversationTagged
                    || wsEvent instanceof ConversationMuted || wsEvent instanceof SessionService2)
                    ? !(wsEvent instanceof AgentAssignmentRequested) : false)) {
                // The remaining events leave the conversation list unchanged
                wsEvent.equals(NoOpEvent.INSTANCE);
            }
        }
    }

    public final void setState(ConversationState state) {
        this.state = state;
        // EmptyState is stored but never published, so observers only receive loaded lists; the
        // task is given loadedState itself, so later writes to state do not change what this
        // launch publishes.
        if (!Intrinsics.areEqual(state, EmptyState.INSTANCE) && state instanceof LoadedState) {
            LoadedState loadedState = (LoadedState) state;
            PublishStateTask task = new PublishStateTask(this, loadedState, null);
            CoroutineLauncher.launch(this.scope, null, null, task, 3);
        }
    }

    public final void updateConversation(String id, Function1 transform) {
        ConversationState newState = this.state;
        if (!Intrinsics.areEqual(newState, EmptyState.INSTANCE)) {
            if (!(newState instanceof LoadedState)) {
                throw new UnexpectedStateException(7);
            }
            LoadedState loadedState = (LoadedState) newState;
            // The search runs over one list built from both stages, and the result is split again
            // by stage, so a transform that changes the stage moves the conversation: if A is open
            // and the transform returns A with stage CLOSED, A leaves openConversations and joins
            // closedConversations.
            ArrayList conversations = CollectionUtils2.combine(loadedState.closedConversations, loadedState.openConversations);
            Iterator iterator = conversations.iterator();

            Object candidate;
            // Linear scan for the first conversation whose id equals id; candidate ends as null
            // when none matches, including on an empty list.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((Conversation) candidate).id, id));

            Conversation conversation = (Conversation) candidate;
            // An unknown id is logged, and the method returns without calling setState, so nothing
            // is published.
            if (conversation == null) {
                Logger2.log$default("Attempt to update conversation (id=" + id + "), but it was not found", null, 6);
                return;
            }

            // indexOf gives the position of the first element equal to the match, and the
            // transformed copy replaces the element at that position.
            int index = conversations.indexOf(conversation);
            Conversation updated = (Conversation) transform.invoke(conversation);
            ArrayList mutableConversations = CollectionUtils2.toMutableList(conversations);
            mutableConversations.set(index, updated);
            newState = LoadedState.copy$default(loadedState, filterOpen(mutableConversations), filterClosed(mutableConversations), false, 12);
        }

        this.setState(newState);
    }
}
