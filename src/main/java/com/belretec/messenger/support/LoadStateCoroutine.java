/*
 * Coroutine body that takes a SocketComponent and an id, applies wH1.c to the component scope's a
 * field, and then launches two coroutines in that same scope. The first is a LoadServiceCoroutine
 * and the second a LoadProfileContinuation that receives the id. invoke makes a fresh copy bound
 * to the given continuation, runs its body at once and returns Unit.
 */
package com.belretec.messenger.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadStateCoroutine extends SuspendLambda implements Function2 {
    public final SocketComponent this$0;
    public final String $id;

    public LoadStateCoroutine(SocketComponent socketComponent, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = socketComponent;
        this.$id = str;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LoadStateCoroutine(this.this$0, this.$id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The copy keeps the captured component and id, and the scope argument is only cast before
        // being passed to create.
        LoadStateCoroutine loadStateCoroutine = (LoadStateCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.a;
        loadStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // ResultKt.b runs on the incoming result before any work starts.
        ResultKt.b(obj);
        SocketComponent socketComponent = this.this$0;
        wH1.c(socketComponent.j.a);
        LoadServiceCoroutine loadServiceCoroutine = new LoadServiceCoroutine(socketComponent, null);
        Jy coroutineScope = socketComponent.j;
        // Both launches go through CoroutineLauncher.c on the component's scope j, with the same
        // trailing argument 3.
        CoroutineLauncher.c(coroutineScope, null, null, loadServiceCoroutine, 3);
        CoroutineLauncher.c(coroutineScope, null, null, new LoadProfileContinuation(socketComponent, this.$id), 3);
        return Unit.a;
    }
}
