/*
 * HttpException subtype that only passes its ApiResponse to the parent.
 */
package com.belretec.messenger.support;

public final class ControlWrapper extends HttpException {
    public ControlWrapper(ApiResponse response) {
        super(response);
    }
}
