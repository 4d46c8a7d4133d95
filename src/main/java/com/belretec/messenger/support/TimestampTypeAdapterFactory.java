/*
 * Adapter factory that handles only java.sql.Timestamp, building its adapter on top of the one the
 * serializer supplies for Date. Every other type gets null.
 */
package com.belretec.messenger.support;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements AdapterFactory {
    @Override
    public final TypeAdapterBase create(GsonSerializer gsonSerializer, TypeReference typeReference) {
        if (typeReference.getRawType() != Timestamp.class) {
            return null;
        }
        TypeAdapterBase dateAdapter = gsonSerializer.getAdapter(TypeReference.get(Date.class));
        return new TimestampAdapter(dateAdapter);
    }
}
