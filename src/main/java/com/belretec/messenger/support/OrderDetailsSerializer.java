/*
 * Reads and writes OrderDetails through kotlinx.serialization as a seven-element structure. The
 * shared descriptor fixes each element's index and whether it is optional; childSerializers,
 * deserialize and serialize all use the same index order. deserialize records which elements
 * appeared in a bit mask that goes to the OrderDetails constructor. serialize skips optional
 * elements still at their default unless the encoder asks for defaults.
 */
package com.belretec.messenger.support;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsSerializer implements KSerializer2 {
    public static final OrderDetailsSerializer INSTANCE = new OrderDetailsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The second argument of addElement marks an element optional, so only cart at index 1 and
        // id at index 4 are required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.lifecycleevents.OrderDetails", INSTANCE, 7);
        serialDescriptor.addElement("billingAddress", true);
        serialDescriptor.addElement("cart", false);
        serialDescriptor.addElement("deliveries", true);
        serialDescriptor.addElement("email", true);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("paymentMethods", true);
        serialDescriptor.addElement("phone", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array follows descriptor indices 0 to 6; deliveries and paymentMethods reuse the
        // serializers declared on OrderDetails, and nullable elements are wrapped with
        // BuiltinSerializers.nullable.
        KSerializer[] serializers = OrderDetails.childSerializers;
        KSerializer billingAddressSerializer = BuiltinSerializers.nullable(AddressSerializer.INSTANCE);
        KSerializer deliveriesSerializer = serializers[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer emailSerializer = BuiltinSerializers.nullable(stringSerializer);
        KSerializer paymentMethodsSerializer = serializers[5];
        KSerializer phoneSerializer = BuiltinSerializers.nullable(stringSerializer);
        return new KSerializer[]{billingAddressSerializer, CartInfoSerializer.INSTANCE, deliveriesSerializer, emailSerializer, stringSerializer, paymentMethodsSerializer, phoneSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = OrderDetailsSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] serializers = OrderDetails.childSerializers;
        // Bit i is set when element i is decoded; input holding only cart and id gives 2 | 16 =
        // 18.
        int mask = 0;
        Address billingAddress = null;
        CartInfo cart = null;
        List deliveries = null;
        String email = null;
        String id = null;
        List paymentMethods = null;
        String phone = null;
        int decoding = 1;
        while(decoding != 0) {
            // decodeElementIndex returns the next element's index or -1 once the structure is
            // done, so the loop runs until -1.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
                case -1: {
                    decoding = 0;
                    continue;
                }
                case 0: {
                    // The value decoded so far is passed as the previous value, so a repeated key
                    // is decoded with it in hand.
                    billingAddress = (Address)composite.decodeNullableSerializableElement(descriptor, 0, AddressSerializer.INSTANCE, billingAddress);
                    mask |= 1;
                    continue;
                }
                case 1: {
                    cart = (CartInfo)composite.decodeSerializableElement(descriptor, 1, CartInfoSerializer.INSTANCE, cart);
                    mask |= 2;
                    continue;
                }
                case 2: {
                    deliveries = (List)composite.decodeSerializableElement(descriptor, 2, serializers[2], deliveries);
                    mask |= 4;
                    continue;
                }
                case 3: {
                    email = (String)composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, email);
                    mask |= 8;
                    continue;
                }
                case 4: {
                    id = composite.decodeStringElement(descriptor, 4);
                    mask |= 16;
                    continue;
                }
                case 5: {
                    paymentMethods = (List)composite.decodeSerializableElement(descriptor, 5, serializers[5], paymentMethods);
                    mask |= 0x20;
                    continue;
                }
                case 6: {
                    phone = (String)composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, phone);
                    mask |= 64;
                    continue;
                }
                // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }

        // endStructure must follow the loop, after the last element is read and before the object
        // is built.
        composite.endStructure(descriptor);
        return new OrderDetails(mask, billingAddress, cart, deliveries, email, id, paymentMethods, phone);
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object value) {
        OrderDetails orderDetails = (OrderDetails)value;
        Intrinsics.checkNotNullParameter(orderDetails, "value");
        PluginGeneratedSerialDescriptor descriptor = OrderDetailsSerializer.descriptor;
        StructureEncoder composite = encoder.beginStructure(descriptor);
        OrderDetailsCompanion companion = OrderDetails.Companion;
        // Optional elements are written when the encoder wants defaults or when the value differs
        // from its default: null for billingAddress, email and phone, an empty list for deliveries
        // and paymentMethods.
        boolean encodeBillingAddress = composite.shouldEncodeDefault(descriptor);
        Address billingAddress = orderDetails.billingAddress;
        if(encodeBillingAddress || billingAddress != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, AddressSerializer.INSTANCE, billingAddress);
        }

        // cart and id are required, so they are written without any default check.
        composite.encodeSerializableElement(descriptor, 1, CartInfoSerializer.INSTANCE, orderDetails.cart);
        boolean encodeDeliveries = composite.shouldEncodeDefault(descriptor);
        EmptyList emptyList = EmptyList.INSTANCE;
        KSerializer[] serializers = OrderDetails.childSerializers;
        List deliveries = orderDetails.deliveries;
        // areEqual calls deliveries.equals(EmptyList), and List equality means any empty list
        // counts as the default and is skipped, not only EmptyList itself.
        if(encodeDeliveries || !Intrinsics.areEqual(deliveries, emptyList)) {
            composite.encodeSerializableElement(descriptor, 2, serializers[2], deliveries);
        }

        boolean encodeEmail = composite.shouldEncodeDefault(descriptor);
        String email = orderDetails.email;
        if(encodeEmail || email != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, email);
        }

        composite.encodeStringElement(descriptor, 4, orderDetails.id);
        boolean encodePaymentMethods = composite.shouldEncodeDefault(descriptor);
        List paymentMethods = orderDetails.paymentMethods;
        if(encodePaymentMethods || !Intrinsics.areEqual(paymentMethods, emptyList)) {
            composite.encodeSerializableElement(descriptor, 5, serializers[5], paymentMethods);
        }

        boolean encodePhone = composite.shouldEncodeDefault(descriptor);
        String phone = orderDetails.phone;
        if(encodePhone || phone != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, phone);
        }

        // Elements were written in index order 0 to 6 before the structure is closed.
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // OrderDetails has no type parameters, so the array is empty.
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
