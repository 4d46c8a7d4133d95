/*
 * IOException for an HTTP failure that keeps the status code and uses "HTTP <code>" as its
 * message.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class HttpException2 extends IOException {
    public final int statusCode;

    public HttpException2(int i) {
        super("HTTP " + i);
        this.statusCode = i;
    }
}
