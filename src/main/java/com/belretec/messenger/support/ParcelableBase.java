/*
 * Abstract base adding nothing to Parcelable; concrete subclasses supply the Parcelable methods.
 */
package com.belretec.messenger.support;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
