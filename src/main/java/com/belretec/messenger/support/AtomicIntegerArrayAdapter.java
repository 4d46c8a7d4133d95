/*
 * Converts between a JSON array of integers and an AtomicIntegerArray. read gathers the values
 * into a list first, because the array's size is only known once the closing bracket is reached;
 * write emits the elements in index order.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReaderLenient jsonReaderLenient) {
        ArrayList arrayList = new ArrayList();
        jsonReaderLenient.beginArray();
        while (jsonReaderLenient.hasNext()) {
            try {
                // A value that nextInt cannot parse surfaces as JsonFormatException rather than
                // NumberFormatException.
                arrayList.add(Integer.valueOf(jsonReaderLenient.nextInt()));
            } catch (NumberFormatException e) {
                throw new JsonFormatException(e);
            }
        }
        jsonReaderLenient.endArray();
        // For input [4, 7] the size is 2, giving an array with slot 0 = 4 and slot 1 = 7; an empty
        // JSON array yields a length-0 array.
        int size = arrayList.size();
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            atomicIntegerArray.set(i, (Integer) arrayList.get(i));
        }
        return atomicIntegerArray;
    }

    @Override
    public final void write(JsonStreamWriter writer, Object obj) {
        AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) obj;
        writer.beginArray();
        // The length is read once, so the number of elements written is fixed before the loop
        // starts.
        int length = atomicIntegerArray.length();
        for (int i = 0; i < length; i++) {
            writer.value(atomicIntegerArray.get(i));
        }
        writer.endArray();
    }
}
