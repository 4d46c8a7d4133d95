/*
 * Reads and writes a Location value with nine nullable string fields, in a fixed order shared by
 * the descriptor, childSerializers, deserialize and serialize. Reading records in a bitmask which
 * fields appeared and passes that mask to the Location constructor along with the values. Writing
 * omits null fields unless the encoder asks for them. The descriptor and INSTANCE are built once,
 * in the static block.
 */
package com.belretec.messenger.support;

public final class LocationSerializer implements KSerializer2 {
    /**
     * Single shared instance, also registered as the serializer of the descriptor.
     */
    public static final LocationSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor's constructor takes it.
        LocationSerializer locationSerializer = new LocationSerializer();
        INSTANCE = locationSerializer;
        // Nine is the element count. The addElement calls below must add exactly that many, in the
        // index order used everywhere else.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.Location", locationSerializer, 9);
        // Each element is flagged true, marking it optional, so input may leave out any field.
        desc.addElement("hash", true);
        desc.addElement("host", true);
        desc.addElement("hostname", true);
        desc.addElement("href", true);
        desc.addElement("origin", true);
        desc.addElement("pathname", true);
        desc.addElement("port", true);
        desc.addElement("protocol", true);
        desc.addElement("search", true);
        descriptor = desc;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // One nullable string serializer per element, in descriptor order, so element i uses entry
        // i.
        StringValueSerializer serializer = StringValueSerializer.INSTANCE;
        return new ValueSerializer[]{SerializerUtils.nullable(serializer), SerializerUtils.nullable(serializer), SerializerUtils.nullable(serializer), SerializerUtils.nullable(serializer), SerializerUtils.nullable(serializer), SerializerUtils.nullable(serializer), SerializerUtils.nullable(serializer), SerializerUtils.nullable(serializer), SerializerUtils.nullable(serializer)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeReader composite = decoder.begin(desc);
        String hash = null;
        String host = null;
        String hostname = null;
        String href = null;
        String origin = null;
        String pathname = null;
        String port = null;
        String protocol = null;
        String search = null;
        // Bit i of seen is set when element i is read. For example, input with href (3) and port
        // (6) gives 8 | 64 = 72, and fields that are never read stay null.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.nextIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The value read so far is passed along, so a repeated key is read with the
                    // earlier value as its previous value.
                    hash = (String) composite.readNullable(desc, 0, StringValueSerializer.INSTANCE, hash);
                    seen |= 1;
                    break;
                case 1:
                    host = (String) composite.readNullable(desc, 1, StringValueSerializer.INSTANCE, host);
                    seen |= 2;
                    break;
                case 2:
                    hostname = (String) composite.readNullable(desc, 2, StringValueSerializer.INSTANCE, hostname);
                    seen |= 4;
                    break;
                case 3:
                    href = (String) composite.readNullable(desc, 3, StringValueSerializer.INSTANCE, href);
                    seen |= 8;
                    break;
                case 4:
                    origin = (String) composite.readNullable(desc, 4, StringValueSerializer.INSTANCE, origin);
                    seen |= 16;
                    break;
                case 5:
                    pathname = (String) composite.readNullable(desc, 5, StringValueSerializer.INSTANCE, pathname);
                    seen |= 32;
                    break;
                case 6:
                    port = (String) composite.readNullable(desc, 6, StringValueSerializer.INSTANCE, port);
                    seen |= 64;
                    break;
                case 7:
                    protocol = (String) composite.readNullable(desc, 7, StringValueSerializer.INSTANCE, protocol);
                    seen |= 128;
                    break;
                case 8:
                    search = (String) composite.readNullable(desc, 8, StringValueSerializer.INSTANCE, search);
                    seen |= 256;
                    break;
                default:
                    // An index outside 0..8 means the descriptor and this switch disagree, and
                    // decoding stops with UnknownIndexException.
                    throw new UnknownIndexException(index);
            }
        }
        // Reached only after nextIndex returns -1, so every element the input presented has been
        // stored.
        composite.end(desc);
        // Constructor arguments follow element order, with the seen mask first.
        return new Location(seen, hash, host, hostname, href, origin, pathname, port, protocol, search);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        Location value = (Location) obj;
        // A null value is rejected under the name value before anything is written.
        NullChecks.checkParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        ValueEncoder output = encoder.begin(desc);
        // shouldEncode is asked once per field. When it returns true the field is written even if
        // null, so an all-null Location then writes all nine fields as null.
        boolean writeHash = output.shouldEncode(desc);
        String hash = value.hash;
        if (writeHash || hash != null) {
            output.writeNullable(desc, 0, StringValueSerializer.INSTANCE, hash);
        }
        boolean writeHost = output.shouldEncode(desc);
        String host = value.host;
        if (writeHost || host != null) {
            output.writeNullable(desc, 1, StringValueSerializer.INSTANCE, host);
        }
        boolean writeHostname = output.shouldEncode(desc);
        String hostname = value.hostname;
        if (writeHostname || hostname != null) {
            output.writeNullable(desc, 2, StringValueSerializer.INSTANCE, hostname);
        }
        boolean writeHref = output.shouldEncode(desc);
        String href = value.href;
        if (writeHref || href != null) {
            output.writeNullable(desc, 3, StringValueSerializer.INSTANCE, href);
        }
        boolean writeOrigin = output.shouldEncode(desc);
        String origin = value.origin;
        if (writeOrigin || origin != null) {
            output.writeNullable(desc, 4, StringValueSerializer.INSTANCE, origin);
        }
        boolean writePathname = output.shouldEncode(desc);
        String pathname = value.pathname;
        if (writePathname || pathname != null) {
            output.writeNullable(desc, 5, StringValueSerializer.INSTANCE, pathname);
        }
        boolean writePort = output.shouldEncode(desc);
        String port = value.port;
        if (writePort || port != null) {
            output.writeNullable(desc, 6, StringValueSerializer.INSTANCE, port);
        }
        boolean writeProtocol = output.shouldEncode(desc);
        String protocol = value.protocol;
        if (writeProtocol || protocol != null) {
            output.writeNullable(desc, 7, StringValueSerializer.INSTANCE, protocol);
        }
        boolean writeSearch = output.shouldEncode(desc);
        String search = value.search;
        if (writeSearch || search != null) {
            output.writeNullable(desc, 8, StringValueSerializer.INSTANCE, search);
        }
        output.end(desc);
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
