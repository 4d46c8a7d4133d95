/*
 * Singleton serializer for the DiscountAllocation record, built around one oI0 descriptor with a
 * fixed serial name and two elements, amount and discountApplication, each registered with true. b
 * reads elements in whatever order the decoder reports them until it sees -1, records each element
 * read in a bitmask and passes that mask to the DiscountAllocation constructor. c writes a field
 * only when it is non-null or when output.u(descriptor) returns true. a returns the two element
 * serializers, and e returns the shared descriptor.
 */
package com.belretec.messenger.support;

public final class DiscountAllocationSerializer implements gY {

    public static final DiscountAllocationSerializer INSTANCE;

    public static final oI0 descriptor;

    static {
        DiscountAllocationSerializer instance = new DiscountAllocationSerializer();
        INSTANCE = instance;
        oI0 desc = new oI0("com.shopify.checkoutsheetkit.pixelevents.DiscountAllocation", instance, 2);
        desc.m("amount", true);
        desc.m("discountApplication", true);
        descriptor = desc;
    }

    @Override
    public final Mf0[] a() {
        return new Mf0[]{aJ1.c(zt0.a), aJ1.c(MH.a)};
    }

    @Override
    public final Object b(bE decoder) {
        oI0 descriptor = DiscountAllocationSerializer.descriptor;
        au beginStructure = decoder.n(descriptor);
        Bt0 amount = null;
        // i is the loop flag: it stays 1 until y returns -1, which ends the element loop.
        int i = 1;
        OH discountApplication = null;
        // Bit 1 marks amount as read and bit 2 marks discountApplication; a stream holding only
        // discountApplication yields 2, which becomes the presence mask.
        int decodeElementIndex2 = 0;
        while (i != 0) {
            int decodeElementIndex = beginStructure.y(descriptor);
            if (decodeElementIndex == -1) {
                i = 0;
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    // Any index other than -1, 0 or 1 is rejected by throwing Sb0 with that index.
                    throw new Sb0(decodeElementIndex);
                }
                discountApplication = (OH) beginStructure.k(descriptor, 1, MH.a, discountApplication);
                decodeElementIndex2 |= 2;
            } else {
                amount = (Bt0) beginStructure.k(descriptor, 0, zt0.a, amount);
                decodeElementIndex2 |= 1;
            }
        }
        // r is called only after the loop has seen -1, so it comes after the last element read.
        beginStructure.r(descriptor);
        return new DiscountAllocation(decodeElementIndex2, amount, discountApplication);
    }

    @Override
    public final void c(x81 encoder, Object obj) {
        DiscountAllocation self = (DiscountAllocation) obj;
        b90.f(self, "value");
        oI0 descriptor = DiscountAllocationSerializer.descriptor;
        x81 output = encoder.a(descriptor);
        // A null field is skipped unless output.u(descriptor) returns true, in which case the null
        // is written as well.
        if (output.u(descriptor) || self.amount != null) {
            output.n(descriptor, 0, zt0.a, self.amount);
        }
        if (output.u(descriptor) || self.discountApplication != null) {
            output.n(descriptor, 1, MH.a, self.discountApplication);
        }
        output.t(descriptor);
    }

    @Override
    public final Mf0[] d() {
        return pC1.a;
    }

    @Override
    public final sY0 e() {
        return descriptor;
    }
}
