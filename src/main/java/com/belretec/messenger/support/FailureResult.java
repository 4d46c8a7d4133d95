package com.belretec.messenger.support;

/**
 * Written for the build (not in the first commit): a failed repository call, with the error the
 * screen shows (the counterpart of Success).
 */
public final class FailureResult<T> extends ResultBase<T> {

    public final ErrorMessage error;

    public FailureResult(ErrorMessage error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "FailureResult(error=" + error.message + ')';
    }
}
