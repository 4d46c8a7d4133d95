/*
 * Wraps an Android Messenger built from a binder so that it can travel in a Parcel. Equality and
 * hashing both use the underlying binder, so two wrappers made from the same binder are equal and
 * have the same hash. Writing to a parcel stores only that binder, as a strong binder.
 */
package com.belretec.messenger.support;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public static final Parcelable.Creator<MessengerParcelable> CREATOR = new MessengerCreator(25);
    public final Messenger messenger;

    public MessengerParcelable(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            Messenger messenger = this.messenger;
            // The getClass calls act only as null checks on the messenger fields before their
            // binders are read.
            messenger.getClass();
            IBinder binder = messenger.getBinder();
            Messenger otherMessenger = ((MessengerParcelable) obj).messenger;
            otherMessenger.getClass();
            return binder.equals(otherMessenger.getBinder());
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Messenger messenger = this.messenger;
        messenger.getClass();
        return messenger.getBinder().hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Messenger messenger = this.messenger;
        messenger.getClass();
        parcel.writeStrongBinder(messenger.getBinder());
    }
}
