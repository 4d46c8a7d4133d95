/*
 * Pairs a message with its new delivery status as an immutable value whose equality, hash and text
 * form cover both fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryStatusChange extends ScreenFactory {
    public final MessageModel message;
    public final MessageStatus newDeliveryState;

    public DeliveryStatusChange(MessageStatus messageStatus, MessageModel messageModel) {
        super();
        // A null argument throws at once, so neither field is ever null and hashCode needs no null
        // checks.
        Intrinsics.checkNotNullParameter(messageStatus, "newDeliveryState");
        Intrinsics.checkNotNullParameter(messageModel, "message");
        this.newDeliveryState = messageStatus;
        this.message = messageModel;
    }

    /**
     * Returns the stored message as given; this class does not apply newDeliveryState to it.
     */
    @Override
    public final MessageModel provideUpdatedMessage() {
        return this.message;
    }

    public final String toString() {
        return "DeliveryStatusChange(newDeliveryState=" + this.newDeliveryState + ", message=" + this.message + ')';
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveryStatusChange)) {
            return false;
        }
        DeliveryStatusChange deliveryStatusChange = (DeliveryStatusChange) obj;
        // Both fields must match; the status is compared first.
        if (!Intrinsics.areEqual(this.newDeliveryState, deliveryStatusChange.newDeliveryState)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, deliveryStatusChange.message);
    }

    public final int hashCode() {
        // Example: a status hash of 2 and a message hash of 5 give 2 * 31 + 5 = 67.
        return this.message.hashCode() + (this.newDeliveryState.hashCode() * 31);
    }
}
