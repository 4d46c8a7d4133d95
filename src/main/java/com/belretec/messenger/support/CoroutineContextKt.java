/*
 * Helpers for a context element used as a one-element context, plus a builder for missing-field
 * errors and an index step table. Lookup and removal match the element's own key, and plus merges
 * by folding.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineContextKt {
    public static ContextElement getElementByKey(ContextElement element, ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!Intrinsics.areEqual(element.getKey(), key)) {
            return null;
        }
        return element;
    }

    public static CoroutineContext2 minusKey(ContextElement element, ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing the element's own key leaves the empty context; any other key returns the
        // element unchanged.
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    public static CoroutineContext2 plusContext(ContextElement element, CoroutineContext2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this element; otherwise the context is folded with the
        // PLUS operation, starting from this element.
        return context == EmptyContext.INSTANCE ? element : (CoroutineContext2) context.fold(element, ContextFoldOperations.PLUS);
    }

    public static final void throwMissingFields(int i, int i2, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        ArrayList arrayList = new ArrayList();
        // Bits set in i2 but not in i mark the missing element indices.
        int i3 = i2 & (~i);
        // Scans 32 bits, using an unsigned shift. Example: i=0b101 and i2=0b111 leave 0b010, so
        // only the name of element 1 is listed.
        for (int i4 = 0; i4 < 32; i4++) {
            if ((i3 & 1) != 0) {
                arrayList.add(serialDescriptor.getElementName(i4));
            }
            i3 >>>= 1;
        }
        String serialName = serialDescriptor.getSerialName();
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        // Exactly one name gives the singular message, and none or several give the plural one;
        // the method always throws.
        String message = arrayList.size() == 1 ? "Field '" + ((String) arrayList.get(0)) + "' is required for type with serial name '" + serialName + "', but it was missing" : "Fields " + arrayList + " are required for type with serial name '" + serialName + "', but they were missing";
        throw new MissingFieldException(arrayList, message, null);
    }

    /**
     * Returns y+1 for y in 0..16 and 0 otherwise, so 16 gives 17, while 17 or -1 gives 0.
     */
    public static int nextIndex(int y) {
        switch (y) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            case 7: return 8;
            case 8: return 9;
            case 9: return 10;
            case 10: return 11;
            case 11: return 12;
            case 12: return 13;
            case 13: return 14;
            case 14: return 15;
            case 15: return 16;
            case 16: return 17;
            default: return 0;
        }
    }
}
