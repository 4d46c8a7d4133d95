/*
 * Unsupported-operation error that names a missing ApiFeature; its message is "Missing " plus
 * String.valueOf(field), so a null feature reads "Missing null".
 */
package com.belretec.messenger.support;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    public final ApiFeature field;

    public UnsupportedFeatureException(ApiFeature field) {
        this.field = field;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(field));
    }
}
