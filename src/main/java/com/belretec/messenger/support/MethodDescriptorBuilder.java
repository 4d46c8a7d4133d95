/*
 * Accumulates a method description made of a name, an ordered list of parameter entries and a
 * return type entry. Each entry is a KeyValuePair of a type string and an optional ArgumentMap of
 * annotations. Parameters are appended in call order, while the return type starts as an empty
 * string with no map and each setter replaces it.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class MethodDescriptorBuilder {

    public final String name;
    public final ArrayList parameters;
    public KeyValuePair returnType;

    public MethodDescriptorBuilder(CounterIterator outer, String name) {
        this.name = name;
        this.parameters = new ArrayList<>();
        this.returnType = new KeyValuePair("", null);
    }

    public final void addParameter(String type, ResultState... annotations) {
        Intrinsics.checkNotNullParameter(type, "type");
        ArrayList parameters = this.parameters;
        ArgumentMap argumentMap;
        // With no annotations the parameter gets a null map rather than an empty one, unlike
        // setReturnTypeWithAnnotations.
        if (annotations.length != 0) {
            MultiIterable iterable = new MultiIterable(new ArrayWrapper(6, annotations));
            // The initial capacity is whatever mapCapacity returns, raised to 16 when it is
            // smaller.
            int capacity = MapUtils2.mapCapacity(CollectionUtils3.collectionSizeOrDefault(iterable, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = iterable.iterator();
            // Each entry is stored under the index it carries; the LinkedHashMap keeps insertion
            // order, and a repeated index would replace the earlier value.
            while (true) {
                IndexedIterator indexedIterator = (IndexedIterator) iterator;
                if (!indexedIterator.source.hasNext()) {
                    break;
                }
                IndexedEntry entry = (IndexedEntry) indexedIterator.next();
                map.put(entry.index, (ResultState) entry.value);
            }
            argumentMap = new ArgumentMap(map);
        } else {
            argumentMap = null;
        }
        parameters.add(new KeyValuePair(type, argumentMap));
    }

    public final void setReturnType(TypeDescriptor type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Only the descriptor string is kept, so this return type carries no annotations.
        String desc = type.getDesc();
        Intrinsics.checkNotNullExpressionValue(desc, "getDesc(...)");
        this.returnType = new KeyValuePair(desc, null);
    }

    public final void setReturnTypeWithAnnotations(String type, ResultState... annotations) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A map is always built here, and it is empty when no annotations are passed.
        MultiIterable iterable = new MultiIterable(new ArrayWrapper(6, annotations));
        int capacity = MapUtils2.mapCapacity(CollectionUtils3.collectionSizeOrDefault(iterable, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        Iterator iterator = iterable.iterator();
        while (true) {
            IndexedIterator indexedIterator = (IndexedIterator) iterator;
            if (!indexedIterator.source.hasNext()) {
                break;
            }
            IndexedEntry entry = (IndexedEntry) indexedIterator.next();
            map.put(entry.index, (ResultState) entry.value);
        }
        ArgumentMap argumentMap = new ArgumentMap(map);
        this.returnType = new KeyValuePair(type, argumentMap);
    }
}
