/*
 * Coroutine body that takes a ConversationState and keeps only its messages that are flaggable and
 * not flagged. It turns each kept message into a MessageEvent that carries the conversation id and
 * the message content, then publishes the events through the manager. invoke binds a fresh
 * instance to the state and runs it at once, returning Unit; nothing in the body suspends.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ItemFilterCoroutine extends SuspendLambda implements Function2 {
    public final ChatConversationManager repository;
    public Object value;

    public ItemFilterCoroutine(ChatConversationManager chatConversationManager, Continuation continuation) {
        super(2, continuation);
        this.repository = chatConversationManager;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ItemFilterCoroutine coroutine = new ItemFilterCoroutine(this.repository, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the state and the second the continuation; create stores the state
        // in value.
        ItemFilterCoroutine coroutine = (ItemFilterCoroutine) create((Continuation) obj2, (ConversationState) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState3 coroutineState = CoroutineState3.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(obj);
        ConversationState conversationState = (ConversationState) this.value;
        ChatConversationManager chatConversationManager = this.repository;
        // Throws NullPointerException here if the manager is null, before any message is read.
        chatConversationManager.getClass();
        Iterable messages = conversationState.messages;
        ArrayList filtered = new ArrayList(); 
        for (Object element : messages) {
            MessageModel model = (MessageModel) element;
            // Messages that are not FlaggableMessage are dropped along with flagged ones.
            if ((model instanceof FlaggableMessage) && !((FlaggableMessage) model).isFlagged()) {
                filtered.add(element); 
            }
        }
	    final ArrayList<MessageEvent> messageEventsToPublish = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));

	    for (final MessageModel message : (ArrayList<MessageModel>) filtered) {
	        final String messageContent = message.getContent();
	        final MessageEvent messageEvent = new MessageEvent(conversationState.conversationId, null, messageContent);
	        messageEventsToPublish.add(messageEvent);
	    }
	
	    // Every event is built before any is published, so an exception from getContent stops the
	    // work before anything is sent.
	    for (final MessageEvent messageEvent : messageEventsToPublish) {
	        chatConversationManager.publishEvent(messageEvent);
	    }

        return Unit.INSTANCE;
    }
}
