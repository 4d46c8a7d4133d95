/*
 * Holds the settings of one HTTP service call, copied field by field from a ServiceMethodBuilder.
 * These are the Java method, the base URL taken from the builder's client, the HTTP verb, relative
 * URL, headers, content type, the body and encoding flags, the per-parameter handlers, and whether
 * the method is a Kotlin suspend function.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

public final class ServiceMethod {
    public final Method method;
    public final HttpUrl baseUrl;
    public final ParameterHandler[] parameterHandlers;
    public final String httpMethod;
    public final boolean isKotlinSuspending;
    public final String relativeUrl;
    public final Headers headers;
    public final MediaType contentType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;

    public ServiceMethod(ServiceMethodBuilder builder) {
        method = builder.method;
        baseUrl = builder.client.baseUrl;
        httpMethod = builder.httpMethod;
        relativeUrl = builder.relativeUrl;
        headers = builder.headers;
        contentType = builder.contentType;
        hasBody = builder.hasBody;
        isFormEncoded = builder.isFormEncoded;
        isMultipart = builder.isMultipart;
        // The handler array is shared with the builder rather than copied.
        parameterHandlers = builder.parameterHandlers;
        isKotlinSuspending = builder.isKotlinSuspending;
    }
}
