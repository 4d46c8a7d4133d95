/*
 * JSON adapter for java.sql.Time. FACTORY supplies it only when the requested raw type is exactly
 * Time and returns null for any other type. Reading turns a JSON string into a Time through one
 * shared SimpleDateFormat and maps JSON null to null; writing formats the value or emits null.
 */
package com.belretec.messenger.support;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeTypeAdapter extends TypeAdapterBase {
    public static final TypeAdapterFactoryBase FACTORY = new TypeAdapterFactoryBase() {
        @Override
        public final TypeAdapterBase create(GsonSerializer gson, SingleValueHolder typeToken) {
            // The check is an exact class match, so a subclass of Time gets no adapter from this
            // factory.
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeTypeAdapter();
            }
            return null;
        }
    };
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("");

    private SqlTimeTypeAdapter() {
    }

    @Override
    public final Object read(JsonReaderLenient in) {
        Time timeSql;
        if (in.peek() == JsonToken2.NULL) {
            in.nextNull();
            timeSql = null;
        } else {
            String s = in.nextString();
            try {
                // SimpleDateFormat is not thread-safe, so parse and format both lock on the
                // adapter instance.
                synchronized (this) {
                    Date date = this.timeFormat.parse(s);
                    timeSql = new Time(date.getTime());
                }
            } catch (ParseException e) {
                // The failure message carries the raw string and the reader's path, and keeps the
                // ParseException as its cause.
                throw new JsonParseFailure("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
            }
        }
        return timeSql;
    }

    @Override
    public final void write(JsonOutput out, Object value) {
        Time t = (Time) value;
        if (t == null) {
            out.nullValue();
            return;
        }
        String format;
        synchronized (this) {
            format = this.timeFormat.format(t);
        }
        out.value(format);
    }
}
