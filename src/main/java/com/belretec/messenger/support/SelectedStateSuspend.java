/*
 * Coroutine body that receives a ViewState and returns true only when it is the same instance
 * passed in as expected and that instance is neither a LoadingState nor an ErrorState.
 */
package com.belretec.messenger.support;

public final class SelectedStateSuspend extends Oa1 implements kW {
    public Object value;
    public final ViewState expected;

    public SelectedStateSuspend(ViewState expected, Ny continuation) {
        super(2, continuation);
        this.expected = expected;
    }

    @Override
    public final Ny k(Ny continuation, Object obj) {
        SelectedStateSuspend h = new SelectedStateSuspend(expected, continuation);
        h.value = obj;
        return h;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        ViewState state = (ViewState) obj;
        // Each call binds a fresh copy to the state via k and then runs p straight away.
        return ((SelectedStateSuspend) k((Ny) obj2, state)).p(Wh1.a);
    }

    @Override
    public final Object p(Object obj) {
        rz suspended = rz.COROUTINE_SUSPENDED;
        hx1.b(obj);

        ViewState current = (ViewState) this.value;
        ViewState expectedState = this.expected;
        return !(expectedState instanceof LoadingState) && !(expectedState instanceof ErrorState) && current == expectedState;
    }
}
