/*
 * Abstract labelled parcelable that subclasses complete with two labels, a summary and a type; the
 * constructor passes its string to IdentifiedLabel.
 */
package com.belretec.messenger.support;

import android.os.Parcelable;

public abstract class ParcelableDescriptor extends IdentifiedLabel implements Parcelable, Conversational {
    public ParcelableDescriptor(String str) {
        super(str);
    }

    @Override
    public abstract String getLabel2();

    @Override
    public abstract String getLabel();

    public abstract String getSummary();

    public abstract ParcelableBase getType();
}
