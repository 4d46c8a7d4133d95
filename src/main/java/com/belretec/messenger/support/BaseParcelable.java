/*
 * Abstract Parcelable base with no members; subclasses supply every parcel method.
 */
package com.belretec.messenger.support;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {}
