/*
 * Fills in the request body from one method parameter. A non-null argument goes through the
 * converter, and the result is cast to an OkHttp RequestBody and stored on the request builder. A
 * null argument is rejected.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class BodyRequestConverter extends ParameterHandler {
    public final Method method;
    public final int paramIndex;
    public final Converter converter;

    public BodyRequestConverter(Method method, int paramIndex, Converter converter) {
        this.method = method;
        this.paramIndex = paramIndex;
        this.converter = converter;
    }

    @Override
    public void apply(RequestBuilder requestBuilder, Object object) {
        if (object != null) {
            try {
                requestBuilder.body = (RequestBody) this.converter.convert(object);
                return;
            } catch (IOException exception) {
                // A conversion failure becomes a parameter error that names the method and the
                // argument index and keeps the IOException as its cause.
                throw Errors.parameterErrorWithCause(this.method, exception, this.paramIndex, "Unable to convert " + object + " to RequestBody");
            }
        }
        // Reached only for a null argument, so a missing body value fails here instead of sending
        // a request with no body.
        throw Errors.parameterError(this.method, this.paramIndex, "Body parameter value must not be null.");
    }
}
