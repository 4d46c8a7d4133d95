/*
 * Read-only order snapshot whose seven nullable fields are all copied from one Vt holder at
 * construction.
 */
package com.belretec.messenger.support;

public final class OrderRecord {
    public final Long orderId;
    public final EG1 orderStatus;
    public final MF1 paymentMethod;
    public final Integer quantity;
    public final Integer taxAmount;
    public final Integer totalPrice;
    public final Integer unitPrice;

    /**
     * Each field is cast from its slot in vt; a slot holding the wrong type throws
     * ClassCastException here, while null slots pass through.
     */
    public OrderRecord(Vt vt) {
        this.orderId = (Long) vt.b;
        this.orderStatus = (EG1) vt.c;
        this.paymentMethod = (MF1) vt.d;
        this.quantity = (Integer) vt.e;
        this.unitPrice = (Integer) vt.f;
        this.totalPrice = (Integer) vt.g;
        this.taxAmount = (Integer) vt.h;
    }
}
