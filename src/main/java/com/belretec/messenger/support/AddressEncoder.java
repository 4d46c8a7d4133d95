/*
 * Writes a named address into an encoder context as three keyed entries. Name and code go through
 * add and address through addField, each under its shared static FieldKey.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class AddressEncoder implements MessageSchema {
    public static final AddressEncoder INSTANCE = new AddressEncoder();
    public static final FieldKey NAME_KEY = FieldKey.of("name");
    public static final FieldKey CODE_KEY = FieldKey.of("code");
    public static final FieldKey ADDRESS_KEY = FieldKey.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, and the value is cast again to NamedAddressImpl
        // for each field. Any other runtime type throws ClassCastException before or partway
        // through writing.
        NamedAddress namedAddress = (NamedAddress) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.add(NAME_KEY, ((NamedAddressImpl) namedAddress).name);
        encoderContext.add(CODE_KEY, ((NamedAddressImpl) namedAddress).code);
        encoderContext.addField(ADDRESS_KEY, ((NamedAddressImpl) namedAddress).address);
    }
}
