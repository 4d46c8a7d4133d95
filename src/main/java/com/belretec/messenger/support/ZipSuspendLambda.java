/*
 * Suspend function that combines three AbstractTag values into one jf1. invoke makes a new
 * instance for each call with the given continuation, stores the arguments in first, second and
 * third, and runs invokeSuspend straight away. The body has no suspension point and returns a jf1
 * built from the three values in argument order.
 */
package com.belretec.messenger.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ZipSuspendLambda extends SuspendLambda implements Function4 {

    public AbstractTag first;

    public AbstractTag second;

    public AbstractTag third;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AbstractTag abstractTag = (AbstractTag) obj;
        AbstractTag abstractTag2 = (AbstractTag) obj2;
        AbstractTag abstractTag3 = (AbstractTag) obj3;
        Continuation continuation = (Continuation) obj4;
        // A new instance for each call keeps the argument fields of one call apart from those of
        // any other.
        ZipSuspendLambda zipSuspendLambda = new ZipSuspendLambda(4, continuation);
        zipSuspendLambda.first = abstractTag;
        zipSuspendLambda.second = abstractTag2;
        zipSuspendLambda.third = abstractTag3;
        return zipSuspendLambda.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // ResultKt.b is applied to the incoming result before the jf1 is built.
        ResultKt.b(obj);
        return new jf1(this.first, this.second, this.third);
    }

    public ZipSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
