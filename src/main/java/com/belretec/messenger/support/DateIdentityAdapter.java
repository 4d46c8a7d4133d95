/*
 * Date adapter that returns each date it is given unchanged. The class it was constructed with is
 * passed to the base.
 */
package com.belretec.messenger.support;

import java.util.Date;

public final class DateIdentityAdapter extends DateAdapterBase {
    public DateIdentityAdapter(Class cls) {
        super(cls);
    }

    @Override
    public final Date adaptDate(Date date) {
        return date;
    }
}
