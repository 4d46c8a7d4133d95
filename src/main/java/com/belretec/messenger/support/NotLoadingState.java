/*
 * Load state holding only whether the end of pagination was reached. Two shared instances cover
 * both values, and equality and hashing depend on that flag alone, so any two instances with the
 * same flag compare equal.
 */
package com.belretec.messenger.support;

public final class NotLoadingState extends LoadState {
    public static final NotLoadingState COMPLETE = new NotLoadingState(true);
    public static final NotLoadingState INCOMPLETE = new NotLoadingState(false);

    public NotLoadingState(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof NotLoadingState) && this.endOfPaginationReached == ((NotLoadingState) obj).endOfPaginationReached;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    @Override
    public final String toString() {
        // Builds the text from the prefix, the flag and a closing parenthesis.
        return Strings.appendWithSuffix(new StringBuilder("NotLoading(endOfPaginationReached="), this.endOfPaginationReached, ')');
    }
}
