/*
 * Serializer for DiscountApplication with six optional elements: five nullable strings followed by
 * a nullable money value. The static descriptor names the elements in index order, and
 * childSerializers, deserialize and serialize all rely on that same order, so indices 0 to 5 must
 * stay aligned across them. deserialize reads elements in whatever order the decoder reports,
 * records each one in a bitmask and passes that mask to the DiscountApplication constructor.
 * serialize writes an element only when its value is non-null or the encoder asks for defaults.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountApplicationSerializer implements KSerializer2 {
    public static final DiscountApplicationSerializer INSTANCE = new DiscountApplicationSerializer();
    public static final GeneratedDescriptor DESCRIPTOR;

    static {
        // The element count given here equals the number of addElement calls below, and each
        // name's position is the index used by every method in this class.
        GeneratedDescriptor descriptor = new GeneratedDescriptor("com.shopify.checkoutsheetkit.pixelevents.DiscountApplication", INSTANCE, 6);
        descriptor.addElement("allocationMethod", true);
        descriptor.addElement("targetSelection", true);
        descriptor.addElement("targetType", true);
        descriptor.addElement("title", true);
        descriptor.addElement("type", true);
        descriptor.addElement("value", true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // One string serializer is shared by indices 0 to 4 and the money serializer fills index
        // 5, each wrapped as nullable so null values are accepted.
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        return new ValueSerializer[]{SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(MoneyValueSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        GeneratedDescriptor descriptor = DESCRIPTOR;
        StructureDecoder input = decoder.beginStructure(descriptor);
        // Bit i is set when element i is decoded; for example, decoding only title (3) and value
        // (5) gives 8 | 0x20 = 0x28.
        int seen = 0;
        String allocationMethod = null;
        String targetSelection = null;
        String targetType = null;
        String title = null;
        String type = null;
        MoneyValue moneyValue = null;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop, indices 0 to 5 map to the cases below, and any other index throws
            // UnknownIndexException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The value held so far is passed as the last argument, so the same element
                    // arriving twice is decoded with the earlier value at hand.
                    allocationMethod = (String) input.decodeNullableElement(descriptor, 0, StringValueSerializer.INSTANCE, allocationMethod);
                    seen |= 1;
                    continue;
                case 1:
                    targetSelection = (String) input.decodeNullableElement(descriptor, 1, StringValueSerializer.INSTANCE, targetSelection);
                    seen |= 2;
                    continue;
                case 2:
                    targetType = (String) input.decodeNullableElement(descriptor, 2, StringValueSerializer.INSTANCE, targetType);
                    seen |= 4;
                    continue;
                case 3:
                    title = (String) input.decodeNullableElement(descriptor, 3, StringValueSerializer.INSTANCE, title);
                    seen |= 8;
                    continue;
                case 4:
                    type = (String) input.decodeNullableElement(descriptor, 4, StringValueSerializer.INSTANCE, type);
                    seen |= 0x10;
                    continue;
                case 5:
                    moneyValue = (MoneyValue) input.decodeNullableElement(descriptor, 5, MoneyValueSerializer.INSTANCE, moneyValue);
                    seen |= 0x20;
                    continue;
                default:
                    throw new UnknownIndexException(index);
            }
        }
        // The structure is closed before the object is built, matching the beginStructure call
        // above.
        input.endStructure(descriptor);
        // Elements absent from the input stay null and their bits stay clear in seen.
        return new DiscountApplication(seen, allocationMethod, targetSelection, targetType, title, type, moneyValue);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any other type fails on this cast, before the null check on the next line runs.
        DiscountApplication application = (DiscountApplication) value;
        Intrinsics.checkNotNullParameter(application, "value");
        GeneratedDescriptor descriptor = DESCRIPTOR;
        ValueEncoder output = encoder.beginStructure(descriptor);
        // Null elements are written only when defaults are encoded
        boolean encodeAllocationMethod = output.encodesDefaults(descriptor);
        String allocationMethod = application.allocationMethod;
        // With encodesDefaults false and allocationMethod null, index 0 is skipped entirely, so a
        // later deserialize leaves that field null and its bit clear.
        if (encodeAllocationMethod || allocationMethod != null) {
            output.encodeNullableElement(descriptor, 0, StringValueSerializer.INSTANCE, allocationMethod);
        }
        boolean encodeTargetSelection = output.encodesDefaults(descriptor);
        String targetSelection = application.targetSelection;
        if (encodeTargetSelection || targetSelection != null) {
            output.encodeNullableElement(descriptor, 1, StringValueSerializer.INSTANCE, targetSelection);
        }
        boolean encodeTargetType = output.encodesDefaults(descriptor);
        String targetType = application.targetType;
        if (encodeTargetType || targetType != null) {
            output.encodeNullableElement(descriptor, 2, StringValueSerializer.INSTANCE, targetType);
        }
        boolean encodeTitle = output.encodesDefaults(descriptor);
        String title = application.title;
        if (encodeTitle || title != null) {
            output.encodeNullableElement(descriptor, 3, StringValueSerializer.INSTANCE, title);
        }
        boolean encodeType = output.encodesDefaults(descriptor);
        String type = application.type;
        if (encodeType || type != null) {
            output.encodeNullableElement(descriptor, 4, StringValueSerializer.INSTANCE, type);
        }
        // The same rule holds for the money value at index 5, using its own serializer.
        boolean encodeValue = output.encodesDefaults(descriptor);
        MoneyValue moneyValue = application.value;
        if (encodeValue || moneyValue != null) {
            output.encodeNullableElement(descriptor, 5, MoneyValueSerializer.INSTANCE, moneyValue);
        }
        // Closes the structure opened at the top, after all six indices have been considered in
        // order.
        output.endStructure(descriptor);
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        // DiscountApplication takes no type parameters, so the shared empty set is returned.
        return EmptySerializers.INSTANCE;
    }

    @Override
    public final StructureDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
