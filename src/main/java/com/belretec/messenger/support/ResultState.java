/*
 * Immutable snapshot of a result: payload, status, and loading and cancelled flags. EMPTY and the
 * two-argument constructor leave status null and cancelled false.
 */
package com.belretec.messenger.support;

public final class ResultState {

    public static final ResultState EMPTY = new ResultState(null, false);
    public final ResultPayload payload;
    public final ResultStatus status;
    public final boolean loading;
    public final boolean cancelled;

    public ResultState(ResultPayload payload, ResultStatus status, boolean loading, boolean cancelled) {
        this.payload = payload;
        this.status = status;
        this.loading = loading;
        this.cancelled = cancelled;
    }

    public ResultState(ResultPayload payload, boolean loading) {
        this(payload, null, loading, false);
    }

}
