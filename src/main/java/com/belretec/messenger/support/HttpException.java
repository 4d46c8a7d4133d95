/*
 * Unchecked exception for an HTTP response, keeping the ApiResponse and its status code, with a
 * message such as "HTTP 404 Not Found".
 */
package com.belretec.messenger.support;

import java.util.Objects;

public class HttpException extends RuntimeException {
    public final transient ApiResponse response;

    public HttpException(ApiResponse response) {
        super("HTTP " + Objects.requireNonNull(response, "response == null").raw.code() + " " + response.raw.message());
        this.code = response.raw.code();
        response.raw.message();
        this.response = response;
    }

    public final int code;
}
