/*
 * Converts a Checkout value to and from a structured format with fifteen optional, nullable
 * fields. The descriptor fixes each field's name and index, getChildSerializers gives the
 * serializer at each index, and deserialize and serialize both walk those same indices, so all
 * four must be kept in step when a field is added or moved. Decoding records the fields that
 * arrived in a bitmask that goes to the Checkout constructor. Encoding skips null fields unless
 * the encoder asks for defaults.
 */
package com.belretec.messenger.support;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutPixelEventSerializer implements KSerializer2 {
    /**
     * A single stateless instance that is also passed to the descriptor as its owning serializer.
     */
    public static final CheckoutPixelEventSerializer INSTANCE = new CheckoutPixelEventSerializer();
    /**
     * Built once in the static block; the order of elements there defines the indices 0 to 14 used
     * in every method below.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // 15 is the element count and must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.Checkout", INSTANCE, 15);
        // The true flag marks every element as optional, so the input may leave any of them out
        // and that field's bit in the mask stays clear.
        pluginGeneratedSerialDescriptor.addElement("attributes", true);
        pluginGeneratedSerialDescriptor.addElement("billingAddress", true);
        pluginGeneratedSerialDescriptor.addElement("currencyCode", true);
        pluginGeneratedSerialDescriptor.addElement("discountApplications", true);
        pluginGeneratedSerialDescriptor.addElement("email", true);
        pluginGeneratedSerialDescriptor.addElement("lineItems", true);
        pluginGeneratedSerialDescriptor.addElement("order", true);
        pluginGeneratedSerialDescriptor.addElement("phone", true);
        pluginGeneratedSerialDescriptor.addElement("shippingAddress", true);
        pluginGeneratedSerialDescriptor.addElement("shippingLine", true);
        pluginGeneratedSerialDescriptor.addElement("subtotalPrice", true);
        pluginGeneratedSerialDescriptor.addElement("token", true);
        pluginGeneratedSerialDescriptor.addElement("totalPrice", true);
        pluginGeneratedSerialDescriptor.addElement("totalTax", true);
        pluginGeneratedSerialDescriptor.addElement("transactions", true);
        // Assigned only after all fifteen elements are added, so the published descriptor is
        // always complete.
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] getChildSerializers() {
        // The list-valued fields at indices 0, 3, 5 and 14 take their serializers from
        // Checkout.childSerializers, and the rest use shared singleton serializers. Every entry is
        // wrapped as nullable, so an explicit null in the input is accepted for any field.
        KSerializer[] kSerializerArr = Checkout.childSerializers;
        return new KSerializer[]{NullableSerializers.nullable(kSerializerArr[0]), NullableSerializers.nullable(AddressSerializer.INSTANCE), NullableSerializers.nullable(StringSerializer.INSTANCE), NullableSerializers.nullable(kSerializerArr[3]), NullableSerializers.nullable(StringSerializer.INSTANCE), NullableSerializers.nullable(kSerializerArr[5]), NullableSerializers.nullable(OrderSerializer.INSTANCE), NullableSerializers.nullable(StringSerializer.INSTANCE), NullableSerializers.nullable(AddressSerializer.INSTANCE), NullableSerializers.nullable(ShippingLineSerializer.INSTANCE), NullableSerializers.nullable(MoneySerializer.INSTANCE), NullableSerializers.nullable(StringSerializer.INSTANCE), NullableSerializers.nullable(MoneySerializer.INSTANCE), NullableSerializers.nullable(MoneySerializer.INSTANCE), NullableSerializers.nullable(kSerializerArr[14])};
    }

    @Override
    public final KSerializer[] getTypeParametersSerializers() {
        // Returns the shared empty array, declaring no type-parameter serializers.
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // beginStructure is paired with endStructure after the loop; the decoder returns element
        // indices in whatever order the input holds them, not necessarily 0 to 14.
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The same array as in getChildSerializers, so list fields are decoded with the
        // serializers they are encoded with.
        KSerializer[] kSerializerArr = Checkout.childSerializers;
        Address shippingAddress = null;
        String token = null;
        Money subtotalPrice = null;
        ShippingLine shippingLine = null;
        Money totalPrice = null;
        Money totalTax = null;
        List transactions = null;
        List discountApplications = null;
        String email = null;
        List lineItems = null;
        Order order = null;
        String phone = null;
        List attributes = null;
        Address billingAddress = null;
        String currencyCode = null;
        // Bit n set means element n was read. For example, input holding only email (index 4) and
        // totalPrice (index 12) gives 16 | 4096 = 4112; every field not present stays null with
        // its bit clear.
        int presentFields = 0;
        int decoding = 1;
        while (decoding != 0) {
            // -1 means no more elements; an index outside 0 to 14 reaches the default case and
            // throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                // continue goes back to the loop test, which is now false, so decoding stops
                // without touching any field.
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    // Each case passes the variable's current value in as the previous value and
                    // stores what comes back, so a repeated index overwrites the earlier result.
                    attributes = (List) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], attributes);
                    // Each bit value is 1 << index, running from 1 for index 0 to 16384 for index
                    // 14.
                    presentFields |= 1;
                    break;
                case 1:
                    // The billing and shipping addresses at indices 1 and 8 share
                    // AddressSerializer.INSTANCE.
                    billingAddress = (Address) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, AddressSerializer.INSTANCE, billingAddress);
                    presentFields |= 2;
                    break;
                case 2:
                    // The string fields at indices 2, 4, 7 and 11 all go through
                    // StringSerializer.INSTANCE.
                    currencyCode = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, currencyCode);
                    presentFields |= 4;
                    break;
                case 3:
                    discountApplications = (List) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], discountApplications);
                    presentFields |= 8;
                    break;
                case 4:
                    email = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, email);
                    presentFields |= 16;
                    break;
                case 5:
                    lineItems = (List) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, kSerializerArr[5], lineItems);
                    presentFields |= 32;
                    break;
                case 6:
                    order = (Order) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, OrderSerializer.INSTANCE, order);
                    presentFields |= 64;
                    break;
                case 7:
                    phone = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, phone);
                    presentFields |= 128;
                    break;
                case 8:
                    shippingAddress = (Address) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, AddressSerializer.INSTANCE, shippingAddress);
                    presentFields |= 256;
                    break;
                case 9:
                    shippingLine = (ShippingLine) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, ShippingLineSerializer.INSTANCE, shippingLine);
                    presentFields |= 512;
                    break;
                case 10:
                    // The money fields at indices 10, 12 and 13 share MoneySerializer.INSTANCE.
                    subtotalPrice = (Money) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, MoneySerializer.INSTANCE, subtotalPrice);
                    presentFields |= 1024;
                    break;
                case 11:
                    token = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, token);
                    presentFields |= 2048;
                    break;
                case 12:
                    totalPrice = (Money) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, MoneySerializer.INSTANCE, totalPrice);
                    presentFields |= 4096;
                    break;
                case 13:
                    totalTax = (Money) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, MoneySerializer.INSTANCE, totalTax);
                    presentFields |= 8192;
                    break;
                case 14:
                    transactions = (List) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 14, kSerializerArr[14], transactions);
                    presentFields |= 16384;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure opened by beginStructure, before the result is built.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // The mask comes first and the fields follow in descriptor order; together they tell an
        // omitted field (bit clear) from one sent as an explicit null (bit set, value null).
        return new Checkout(presentFields, attributes, billingAddress, currencyCode, discountApplications, email, lineItems, order, phone, shippingAddress, shippingLine, subtotalPrice, token, totalPrice, totalTax, transactions);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same descriptor used to begin and end every structure here, so format code
        // sees the names and indices defined in the static block.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value of any other type fails this cast with ClassCastException before anything is
        // written.
        Checkout checkout = (Checkout) obj;
        // A null value is rejected with Kotlin's null-parameter exception before the structure is
        // begun.
        Intrinsics.checkNotNullParameter(checkout, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        SerializerProvider6 companion = Checkout.Companion;
        // shouldEncodeDefaults is asked again for each field. When it is false, a null field is
        // left out of the output entirely; when it is true, nulls are written explicitly.
        boolean encodeAttributes = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = Checkout.childSerializers;
        List attributes = checkout.attributes;
        if (encodeAttributes || attributes != null) {
            // Index 0 uses the list serializer from Checkout.childSerializers, matching decode
            // case 0.
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], attributes);
        }
        boolean encodeBillingAddress = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        Address billingAddress = checkout.billingAddress;
        if (encodeBillingAddress || billingAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, AddressSerializer.INSTANCE, billingAddress);
        }
        boolean encodeCurrencyCode = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String currencyCode = checkout.currencyCode;
        if (encodeCurrencyCode || currencyCode != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, currencyCode);
        }
        boolean encodeDiscountApplications = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        List discountApplications = checkout.discountApplications;
        if (encodeDiscountApplications || discountApplications != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], discountApplications);
        }
        boolean encodeEmail = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String email = checkout.email;
        if (encodeEmail || email != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, email);
        }
        boolean encodeLineItems = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        List lineItems = checkout.lineItems;
        if (encodeLineItems || lineItems != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, kSerializerArr[5], lineItems);
        }
        boolean encodeOrder = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        Order order = checkout.order;
        if (encodeOrder || order != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, OrderSerializer.INSTANCE, order);
        }
        boolean encodePhone = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String phone = checkout.phone;
        if (encodePhone || phone != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, phone);
        }
        boolean encodeShippingAddress = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        Address shippingAddress = checkout.shippingAddress;
        if (encodeShippingAddress || shippingAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, AddressSerializer.INSTANCE, shippingAddress);
        }
        boolean encodeShippingLine = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        ShippingLine shippingLine = checkout.shippingLine;
        if (encodeShippingLine || shippingLine != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, ShippingLineSerializer.INSTANCE, shippingLine);
        }
        boolean encodeSubtotalPrice = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        Money subtotalPrice = checkout.subtotalPrice;
        if (encodeSubtotalPrice || subtotalPrice != null) {
            // Every field goes through the same nullable serializer its decode case uses, so
            // output written here reads back into an equal Checkout.
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, MoneySerializer.INSTANCE, subtotalPrice);
        }
        boolean encodeToken = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String token = checkout.token;
        if (encodeToken || token != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, token);
        }
        boolean encodeTotalPrice = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        Money totalPrice = checkout.totalPrice;
        if (encodeTotalPrice || totalPrice != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, MoneySerializer.INSTANCE, totalPrice);
        }
        boolean encodeTotalTax = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        Money totalTax = checkout.totalTax;
        if (encodeTotalTax || totalTax != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, MoneySerializer.INSTANCE, totalTax);
        }
        boolean encodeTransactions = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        List transactions = checkout.transactions;
        if (encodeTransactions || transactions != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 14, kSerializerArr[14], transactions);
        }
        // Fields are always written in index order 0 to 14, whatever order the input had when the
        // value was decoded.
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
