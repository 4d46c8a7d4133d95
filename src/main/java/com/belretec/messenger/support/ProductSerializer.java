/*
 * Converts a product record of six nullable strings (id, title, type, untranslatedTitle, url,
 * vendor) to and from a structured encoding. The static descriptor fixes the element order, and
 * that index order ties together childSerializers, the decode switch and the encode sequence.
 * Decoding records which elements arrived in a bit mask passed to the PixelEventProduct
 * constructor; encoding skips null fields unless the encoder asks for defaults.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSerializer implements GeneratedSerializer {
    /**
     * One shared instance, built before the descriptor so that the descriptor can refer back to
     * it.
     */
    public static final ProductSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ProductSerializer productSerializer = new ProductSerializer();
        INSTANCE = productSerializer;
        // The positions 0 to 5 given to these six elements are the indexes used everywhere below,
        // so reordering these lines changes the mapping; the true flag marks each element
        // optional, which matches deserialize requiring none of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.Product", productSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("untranslatedTitle", true);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        pluginGeneratedSerialDescriptor.addElement("vendor", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position n serves element n, and all six are nullable string serializers.
        return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Each field starts null, so an element absent from the input ends up null in the result.
        boolean decoding = true;
        String id = null;
        String title = null;
        String type = null;
        String untranslatedTitle = null;
        String url = null;
        String vendor = null;
        // bit mask of the elements that were read
        int i = 0;
        while (decoding) {
            // Loops until the decoder reports -1; each index decodes into its slot, passing in the
            // previous value, and sets bit 1<<index. Input holding only title and url leaves i =
            // 2|16 = 18, and a repeated index overwrites the earlier value while its bit stays
            // set.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, id);
                    i |= 1;
                    break;
                case 1:
                    title = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, title);
                    i |= 2;
                    break;
                case 2:
                    type = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, type);
                    i |= 4;
                    break;
                case 3:
                    untranslatedTitle = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, untranslatedTitle);
                    i |= 8;
                    break;
                case 4:
                    url = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, url);
                    i |= 16;
                    break;
                case 5:
                    vendor = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, vendor);
                    i |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop has consumed every element.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // The mask travels with the values, so the constructor receives which elements were
        // present as well as what they held.
        return new PixelEventProduct(i, id, title, type, untranslatedTitle, url, vendor);
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object obj) {
        PixelEventProduct value = (PixelEventProduct) obj;
        // A null value fails here with an exception before anything is written.
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Each field is written only if it is non-null or the encoder wants defaults written; with
        // defaults off, a product whose id is null has no element 0 in the output.
        boolean encodeId = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String id = value.id;
        if (encodeId || id != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, id);
        }
        boolean encodeTitle = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String title = value.title;
        if (encodeTitle || title != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, title);
        }
        boolean encodeType = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String type = value.type;
        if (encodeType || type != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, type);
        }
        boolean encodeUntranslatedTitle = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String untranslatedTitle = value.untranslatedTitle;
        if (encodeUntranslatedTitle || untranslatedTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, untranslatedTitle);
        }
        boolean encodeUrl = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String url = value.url;
        if (encodeUrl || url != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, url);
        }
        boolean encodeVendor = compositeEncoder.shouldEncodeDefaults(pluginGeneratedSerialDescriptor);
        String vendor = value.vendor;
        if (encodeVendor || vendor != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, vendor);
        }
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
