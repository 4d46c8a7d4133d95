/*
 * Parses one JSON object of text properties into a TextLayer. Keys are matched by their position
 * in FIELD_NAMES, and each position sets one value. Keys not in the list are skipped along with
 * their values. Keys that are absent keep their defaults: null strings, zero numbers and colors,
 * CENTER justification, and scalable font set to true.
 */
package com.belretec.messenger.support;

public final class TextLayerAdapter implements ValueParser {
    public static final TextLayerAdapter INSTANCE = new TextLayerAdapter();
    /**
     * The order of these names fixes the case numbers in parse, so inserting a name shifts every
     * later case.
     */
    public static final JsonReaderOptions FIELD_NAMES = JsonReaderOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public final Object parse(LayerJsonReader reader, float scale) throws JsonReadException {
        TextAlignment justify = TextAlignment.CENTER;
        reader.beginObject();
        int tracking = 0;
        float baselineShift = 0.0f;
        String text = null;
        String fontFamily = null;
        float size = 0.0f;
        int color = 0;
        float lineHeight = 0.0f;
        int strokeColor = 0;
        float strokeWidth = 0.0f;
        boolean scalableFont = true;
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontFamily = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    int justifyInt = reader.nextInt();
                    // Only ordinals from 0 up to CENTER's are accepted; -1, or any value above
                    // CENTER's ordinal, falls back to CENTER.
                    if (justifyInt <= TextAlignment.CENTER.ordinal() && justifyInt >= 0) {
                        justify = TextAlignment.values()[justifyInt];
                        break;
                    } else {
                        justify = TextAlignment.CENTER;
                        break;
                    }
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // The fill color at "fc" and the stroke color at "sc" are both read through
                    // ColorParser from the current value.
                    color = ColorParser.parse(reader);
                    break;
                case 8:
                    strokeColor = ColorParser.parse(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    scalableFont = reader.nextBoolean();
                    break;
                default:
                    // Both the name and its value are skipped so the reader is left at the next
                    // key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // The object is closed after its last key, before the layer is built from the collected
        // values.
        reader.endObject();
        return new TextLayer(text, fontFamily, size, justify, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, scalableFont);
    }
}
