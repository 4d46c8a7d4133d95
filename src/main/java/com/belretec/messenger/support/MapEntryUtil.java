/*
 * Reads and writes map entries whose key is an ExtensionField. getFieldNumber takes the field
 * number from the key, and getUnknownFields reads the value held by a MutableProto. writeEntry
 * serializes an entry by choosing a writer call from the ordinal of the key's field type and
 * passing the key's number with the value.
 */
package com.belretec.messenger.support;

import java.util.Map;

public final class MapEntryUtil {
    /**
     * Throws ClassCastException when the key is not an ExtensionField.
     */
    public static int getFieldNumber(Map.Entry entry) {
        return ((ExtensionField) entry.getKey()).number;
    }

    public static FieldValues getUnknownFields(Object object) {
        return ((MutableProto) object).value;
    }

    public static void writeEntry(TypedWrapper writer, Map.Entry entry) throws EncodingException {
        ExtensionField key = (ExtensionField) entry.getKey();
        FieldKind kind = FieldKind.DOUBLE;
        int ordinal = key.fieldType.ordinal();
        int number = key.number;
        // Case numbers follow the declaration order of the field type enum. Each case casts the
        // value to the boxed type its writer method takes, so a value of another type throws
        // ClassCastException. For example, ordinal 3 with value 42L calls writeInt64Field(number,
        // 42L).
        switch (ordinal) {
            case 0:
                writer.writeDoubleField(number, (Double) entry.getValue());
                return;
            case 1:
                writer.writeFloatField(number, (Float) entry.getValue());
                return;
            case 2:
                writer.writeUInt64Field(number, (Long) entry.getValue());
                return;
            case 3:
                writer.writeInt64Field(number, (Long) entry.getValue());
                return;
            case 4:
                // Ordinals 4 and 13 both go through writeUInt32Field.
                writer.writeUInt32Field(number, (Integer) entry.getValue());
                return;
            case 5:
                writer.writeFixed64Field(number, (Long) entry.getValue());
                return;
            case 6:
                writer.writeFixed32Field(number, (Integer) entry.getValue());
                return;
            case 7:
                writer.writeBoolField(number, (Boolean) entry.getValue());
                return;
            case 8:
                {
                    // Strings bypass the writer's own methods and go straight to its underlying
                    // CodedOutput.
                    String value = (String) entry.getValue();
                    ((CodedOutput) writer.output).writeString(number, value);
                    return;
                }
            case 9:
                // Group and message values look up a schema by the value's runtime class in the
                // shared SchemaRegistry; a null value fails at getClass().
                writer.writeGroupField(number, entry.getValue(), SchemaRegistry.INSTANCE.schemaFor(entry.getValue().getClass()));
                return;
            case 10:
                writer.writeMessageField(number, entry.getValue(), SchemaRegistry.INSTANCE.schemaFor(entry.getValue().getClass()));
                return;
            case 11:
                writer.writeBytesField(number, (ByteData) entry.getValue());
                return;
            case 12:
                writer.writeInt32Value(number, (Integer) entry.getValue());
                return;
            case 13:
                writer.writeUInt32Field(number, (Integer) entry.getValue());
                return;
            case 14:
                writer.writeEnumValue(number, (Integer) entry.getValue());
                return;
            case 15:
                writer.writeSFixed64Field(number, (Long) entry.getValue());
                return;
            case 16:
                writer.writeSInt32Field(number, (Integer) entry.getValue());
                return;
            case 17:
                writer.writeSInt64Value(number, (Long) entry.getValue());
                return;
            // Ordinals above 17 write nothing and return without an error.
            default:
                return;
        }
    }
}
