/*
 * Holds the SQL date and timestamp type specs and adapter factories, set once in the static block
 * only when java.sql is on the class path.
 */
package com.belretec.messenger.support;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypes {
    /**
     * When false, every other field here is null, so users must check this flag first.
     */
    public static final boolean HAS_SQL_TYPES;
    public static SqlTypeSpec DATE_TYPE;
    public static DateTypeAdapterFactory dateAdapter;
    public static TimestampTypeAdapterFactory timestampAdapter;
    public static TimeTypeAdapterFactory timeAdapter;
    public static SqlTypeSpec TIMESTAMP_TYPE;

    static {
        // The java.sql types are optional, so probe for them first
        boolean z = true;
        try {
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException e) {
            z = false;
        }
        HAS_SQL_TYPES = z;
        // Without java.sql the fields are assigned null explicitly, the same as their defaults.
        if (!z) {
            DATE_TYPE = null;
            TIMESTAMP_TYPE = null;
            dateAdapter = null;
            timeAdapter = null;
            timestampAdapter = null;
        } else {
            DATE_TYPE = new SqlTypeSpec(0, Date.class);
            TIMESTAMP_TYPE = new SqlTypeSpec(1, Timestamp.class);
            dateAdapter = SqlDateTypeAdapter.FACTORY;
            timeAdapter = SqlTimeTypeAdapter.FACTORY;
            timestampAdapter = SqlTimestampTypeAdapter.FACTORY;
        }
    }
}
