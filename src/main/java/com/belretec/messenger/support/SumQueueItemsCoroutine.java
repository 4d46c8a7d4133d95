/*
 * A suspend lambda that sums unread counts when a conversations state arrives and saves the total
 * into the view model's unread counter storage. create builds a fresh instance holding the
 * received value, and invoke runs it at once. invokeSuspend then does the work without suspending.
 * Values of any other type are ignored.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SumQueueItemsCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final FrontPageViewModel repository;

    public SumQueueItemsCoroutine(FrontPageViewModel frontPageViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = frontPageViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SumQueueItemsCoroutine sumQueueItemsCoroutine = new SumQueueItemsCoroutine(this.repository, continuation);
        // The incoming state is kept on the new instance so that invokeSuspend can read it.
        sumQueueItemsCoroutine.value = obj;
        return sumQueueItemsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AbstractMarker ConversationsList = (AbstractMarker) obj;
        SumQueueItemsCoroutine coroutine = (SumQueueItemsCoroutine) create((Continuation) obj2, ConversationsList);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        AbstractMarker ConversationsList = (AbstractMarker) this.value;
        FrontPageViewModel viewModel = this.repository;
        ConversationsState conversationsState = ConversationsList instanceof ConversationsState ? (ConversationsState) ConversationsList : null;
        if (conversationsState != null) {
            // Total unread count over open and previous conversations.
            int i = 0;
            // Open and previous conversations are combined. For example, open counts of 2 and 3
            // plus a previous count of 4 save a total of 9.
            for (Conversation conversation : (ArrayList<Conversation>) CollectionHelpers.plus(conversationsState.openConversations, conversationsState.previousConversations)) {
                i += conversation.unreadCount;
            }
            viewModel.unreadMessagesCounterStorage.save(i);
        }
        return Unit.INSTANCE;
    }
}
