/*
 * Completes a pending token request either from the first registration state that is REGISTERED
 * and not stale according to the token store, or from a failure. Each callback's boolean tells
 * whether this listener consumed the event.
 */
package com.belretec.messenger.support;

public final class PushTokenListener implements StateListener {
    public final TokenStore tokenStore;
    public final ResultCompleter completer;

    public PushTokenListener(TokenStore tokenStore, ResultCompleter completer) {
        this.tokenStore = tokenStore;
        this.completer = completer;
    }

    @Override
    public final boolean onStateReceived(TokenState state) {
        if (state.status == RegistrationStatus.REGISTERED && !tokenStore.isStale(state)) {
            String token = state.token;
            // A registered state without a token fails with an exception instead of completing
            // with null.
            if (token == null) {
                throw new NullPointerException("Null token");
            }
            TokenResult registration = new TokenResult(token, state.tokenLifetime, state.tokenTimestamp);
            completer.setResult(registration);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFailure(Exception e) {
        completer.setException(e);
        return true;
    }
}
