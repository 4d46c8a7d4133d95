/*
 * j passes the value to adapter a's e method along with a Jc0 over a new qh. It then wraps what o
 * returns for that qh in a RequestBody typed application/json with charset UTF-8.
 */
package com.belretec.messenger.support;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class Lt0 implements Uy {
    public static final MediaType b = MediaType.get("application/json; charset=UTF-8");
    public final rb0 a;

    public Lt0(rb0 adapter) {
        this.a = adapter;
    }

    @Override
    public final Object j(Object obj) {
        qh buffer = new qh();
        Jc0 sink = new Jc0(buffer);
        this.a.e(sink, obj);
        Di content = buffer.o(buffer.b);
        return RequestBody.create(b, content);
    }
}
