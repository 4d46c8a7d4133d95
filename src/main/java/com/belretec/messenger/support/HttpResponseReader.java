/*
 * Reads an HTTP response body fully into memory and marks its task as never retryable; readBytes
 * is static and needs no instance.
 */
package com.belretec.messenger.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseReader extends ConnectionTask {
    public HttpResponseReader(ActivityState activityState) {
        super(activityState);
    }

    /**
     * Copies the connection's input stream in 1024-byte chunks until read returns a non-positive
     * count (-1 at end of stream), then closes the stream. On any exception the stream, if it was
     * opened, is closed and the same exception rethrown. An empty body yields a zero-length array.
     */
    public static byte[] readBytes(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        byte[] byteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (Throwable throwable) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw throwable;
        }
        inputStream.close();
        return byteArray;
    }

    @Override // com.belretec.messenger.support.ConnectionTask
    public final boolean isRetryable() {
        return false;
    }
}
