/*
 * JSON adapter for java.sql.Date that reads and writes dates as text in the pattern month
 * abbreviation, day, comma and four-digit year. It maps JSON null to null in both directions, and
 * the factory offers it only for that exact raw type.
 */
package com.belretec.messenger.support;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Type adapter that reads and writes SQL dates.
 */
public final class SqlDateTypeAdapter extends TypeAdapterBase {

    public static final AdapterFactory FACTORY =
            new AdapterFactory() {
                @Override
                public final TypeAdapterBase create(GsonSerializer gson, SingleValueHolder typeToken) {
                    // Returning null leaves every other type to other factories, including
                    // java.util.Date and subclasses of java.sql.Date.
                    return typeToken.getRawType() == Date.class ? new SqlDateTypeAdapter(0) : null;
                }
            };

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateTypeAdapter(int i) {
        this();
    }

    private SqlDateTypeAdapter() {
    }

    @Override
    public final Object read(JsonReaderLenient in) {
        if (in.peek() == JsonToken2.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        try {
            // SimpleDateFormat keeps mutable parse state, so the shared instance is locked for
            // each parse and each format.
            synchronized (this) {
                java.util.Date date = dateFormat.parse(s);
                return new Date(date.getTime());
            }
        } catch (ParseException e) {
            // Parse failures are rethrown with the offending text and the reader's JSON path.
            throw new JsonSyntaxError(
                    "Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
        }
    }

    @Override
    public final void write(JsonOutput out, Object value) {
        Date date = (Date) value;
        if (date == null) {
            out.nullValue();
            return;
        }

        String dateString;
        synchronized (this) {
            dateString = dateFormat.format(date);
        }
        out.value(dateString);
    }
}
