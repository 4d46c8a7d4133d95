/*
 * Describes one run of a shared text as an encoding segment: a mode, a character offset and count
 * into the text held by the holder's state, and an index into its charset table. Method a gives
 * the segment's size in the unit its mode counts, and toString labels the segment for display.
 */
package com.belretec.messenger.support;

public final class DataSegment {
    public final HandlerHolder holder;
    public final SegmentType mode;
    /**
     * These are character offsets into the shared text; offset + length must stay within it, or
     * substring throws.
     */
    public final int offset;
    public final int charsetIndex;
    public final int length;

    public DataSegment(HandlerHolder holder, SegmentType mode, int offset, int charsetIndex, int length) {
        this.holder = holder;
        this.mode = mode;
        this.offset = offset;
        this.charsetIndex = charsetIndex;
        this.length = length;
    }

    public final int a() {
        SegmentType byteType = SegmentType.BYTE;
        SegmentType type = this.mode;
        int length = this.length;
        if (type != byteType) {
            return length;
        }
        CacheEditor cache = (CacheEditor) this.holder.state;
        CharsetTable charsets = (CharsetTable) cache.charsetTable;
        int offset = this.offset;
        // Only byte mode counts encoded bytes rather than characters: with a UTF-8 encoder at
        // charsetIndex, the one-character segment "é" gives 2.
        return ((String) cache.text).substring(offset, length + offset).getBytes(charsets.encoders[this.charsetIndex].charset()).length;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        SegmentType type = this.mode;
        sb.append(type);
        sb.append('(');
        SegmentType eci = SegmentType.ECI;
        HandlerHolder holder = this.holder;
        if (type == eci) {
            sb.append(((CharsetTable) ((CacheEditor) holder.state).charsetTable).encoders[this.charsetIndex].charset().displayName());
        } else {
            String text = (String) ((CacheEditor) holder.state).text;
            int offset = this.offset;
            String substring = text.substring(offset, this.length + offset);
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < substring.length(); i++) {
                // Characters outside printable ASCII, from space to tilde, become dots, so "a\tb"
                // appears as a.b.
                if (substring.charAt(i) < ' ' || substring.charAt(i) > '~') {
                    sb2.append('.');
                } else {
                    sb2.append(substring.charAt(i));
                }
            }
            sb.append(sb2.toString());
        }
        sb.append(')');
        return sb.toString();
    }
}
