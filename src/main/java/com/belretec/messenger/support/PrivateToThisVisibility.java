/*
 * Visibility singleton for the private_to_this level, marked as not public; its display name shows
 * private with an inline comment about the narrower scope.
 */
package com.belretec.messenger.support;

public final class PrivateToThisVisibility extends Visibility {
    public static final PrivateToThisVisibility PRIVATE_TO_THIS = new PrivateToThisVisibility("private_to_this", false);

    public PrivateToThisVisibility(String name, boolean isPublic) {
        super(name, isPublic);
    }

    @Override
    public final String getDisplayName() {
        return "private/*private to this*/";
    }
}
