/*
 * Describes the structure of a serializable type: its serial name and kind, and for each element a
 * name, a nested descriptor, annotations and an optional flag. The constructor copies the
 * builder's parallel lists into arrays indexed by element position. It also builds a set of names
 * and a name-to-position map, and leaves the hash to a lazy value. Position lookups read those
 * arrays directly, while getElementIndex goes through the map. Equality checks the serial name,
 * the type parameter descriptors, the element count, and each element's serial name and kind.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GeneratedSerialDescriptor
implements Descriptor,
GeneratedSerializerMarker {
    public final String serialName;
    public final ImageCaptureBase kind;
    public final int elementsCount;
    public final List annotations;
    public final HashSet uniqueNames;
    public final String[] elementNames;
    public final Descriptor[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    public final Map nameToIndex;
    public final Descriptor[] typeParameterDescriptors;
    public final SynchronizedLazy hashValue;

    /**
     * The builder's element lists are read as parallel lists, so entry n of each one describes
     * element n. elementsCount is stored as given, not taken from the list sizes.
     */
    public GeneratedSerialDescriptor(String serialName, ImageCaptureBase kind, int elementsCount, List typeParameters, DescriptorBuilder descriptorBuilder) {
        Checks.checkParameter(serialName, "serialName");
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.annotations = descriptorBuilder.annotations;
        ArrayList names = descriptorBuilder.elementNames;
        Checks.checkParameter(names, "<this>");
        HashSet set = new HashSet<>(MapUtils2.mapCapacity(CollectionUtils3.collectionSizeOrDefault(names, 12)));
        CollectionUtils2.toCollection(names, set);
        // Because it is a set, uniqueNames drops repeated names, so getElementNames can return
        // fewer entries than elementsCount.
        this.uniqueNames = set;
        int index = 0;
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = ArrayUtils.toArray2(descriptorBuilder.descriptors);
        this.elementAnnotations = (List[]) descriptorBuilder.elementAnnotations.toArray(new List[0]);
        ArrayList optional = descriptorBuilder.elementOptional;
        Checks.checkParameter(optional, "<this>");
        // Each Boolean is unboxed into a primitive array, so a null entry in the builder's list
        // throws NullPointerException here.
        boolean[] flags = new boolean[optional.size()];
        Iterator iterator = optional.iterator();
        while (iterator.hasNext()) {
            flags[index] = (Boolean) iterator.next();
            index++;
        }
        this.elementOptional = flags;
        String[] elementNames = this.elementNames;
        Checks.checkParameter(elementNames, "<this>");
        // Each name is paired with its position, so names ["id", "title"] end up in nameToIndex as
        // id→0 and title→1.
        MultiIterable indexed = new MultiIterable(new IndexedSequence(6, elementNames));
        ArrayList pairs = new ArrayList<>(CollectionUtils3.collectionSizeOrDefault(indexed, 10));
        Iterator entries = indexed.iterator();
        while (true) {
            IteratorWrapper wrapper = (IteratorWrapper) entries;
            if (!wrapper.delegate.hasNext()) {
                break;
            }
            IndexedEntry entry = (IndexedEntry) wrapper.next();
            Object value = entry.value;
            Integer position = entry.index;
            pairs.add(new KeyValuePair(value, position));
        }
        this.nameToIndex = MapUtils2.toMap(pairs);
        this.typeParameterDescriptors = ArrayUtils.toArray2(typeParameters);
        // The hash is computed on first use and reused by every later hashCode call.
        this.hashValue = LazyFactory.create(new ResourceScanLambda(7, this));
    }

    @Override
    public final int getElementIndex(String name) {
        Checks.checkParameter(name, "name");
        Integer index = (Integer) this.nameToIndex.get(name);
        // A name not in the map gives -3 rather than an exception, so callers must check for that
        // value.
        return index != null ? index.intValue() : -3;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public final String getElementName(int n) {
        // The position getters index the arrays directly, so an n outside 0 to length-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.elementNames[n];
    }

    @Override
    public final Set getElementNames() {
        return this.uniqueNames;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (this != object) {
            if (object instanceof GeneratedSerialDescriptor) {
                Descriptor other = (Descriptor) object;
                String otherName = other.getSerialName();
                if (Checks.areEqual(this.serialName, otherName)) {
                    GeneratedSerialDescriptor otherGenerated = (GeneratedSerialDescriptor) object;
                    if (Arrays.equals(this.typeParameterDescriptors, otherGenerated.typeParameterDescriptors)) {
                        int otherCount = other.getElementsCount();
                        int count = this.elementsCount;
                        if (count == otherCount) {
                            int n = 0;
                            while (true) {
                                if (n >= count) {
                                    return result;
                                }
                                Descriptor[] descriptors = this.elementDescriptors;
                                // Elements match on serial name and kind only, and element names,
                                // annotations and optional flags are not compared. The first
                                // mismatch breaks out of the loop and ends in false.
                                if (!Checks.areEqual(descriptors[n].getSerialName(), other.getElementDescriptor(n).getSerialName()) || !Checks.areEqual(descriptors[n].getKind(), other.getElementDescriptor(n).getKind())) {
                                    break;
                                }
                                n++;
                            }
                        }
                    }
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final ImageCaptureBase getKind() {
        return this.kind;
    }

    @Override
    public final List getAnnotations() {
        return this.annotations;
    }

    @Override
    public final boolean isNullable() {
        // isNullable here, like isInline below, is fixed at false for every instance.
        return false;
    }

    @Override
    public final int hashCode() {
        return ((Number) this.hashValue.getValue()).intValue();
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int n) {
        return this.elementAnnotations[n];
    }

    @Override
    public final Descriptor getElementDescriptor(int n) {
        return this.elementDescriptors[n];
    }

    @Override
    public final boolean isElementOptional(int n) {
        return this.elementOptional[n];
    }

    @Override
    public final String toString() {
        // Builds the text as the serial name and "(", then the entries for positions 0 up to
        // elementsCount-1 joined with ", ", then ")".
        return CollectionUtils2.joinToString(RangeUtils.until(0, this.elementsCount), ", ", CodeHelpers.appendStringChar(new StringBuilder(), this.serialName, '('), ")", new MultiLambda(19, this), 24);
    }
}
