/*
 * Hands out its one stored DateAdapter only for an unannotated java.util.Date type. Any annotation
 * in the set, or any other type, returns null instead.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Set;

public final class DateAdapterFactory implements WebSocketEvent {
    public final DateAdapter dateAdapter;

    public DateAdapterFactory(DateAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final JsonAdapter create(Type type, Set set, Moshi moshi) {
        if (!set.isEmpty()) {
            return null;
        }
        Set set2 = JsonUtil.defaultAnnotations;
        if (!TypeUtil.typesEqual(Date.class, type)) {
            return null;
        }
        return this.dateAdapter;
    }
}
