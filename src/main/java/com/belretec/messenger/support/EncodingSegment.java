/*
 * Prices one segment of a QR-style encoding path. Each segment links to its predecessor, and its
 * bitCost is the running total in bits for the whole chain up to and including it.
 */
package com.belretec.messenger.support;

public final class EncodingSegment {
    public final SegmentType mode;

    public final int start;

    public final int eci;

    public final int numChars;

    public final EncodingSegment previous;

    public final int bitCost;

    public EncodingSegment(EncoderInput input, SegmentType mode, int start, int eci, int numChars, EncodingSegment previous, Version version) {
      this.mode = mode;
      this.start = start;
      // Only BYTE segments can switch charset; every other mode inherits the previous segment's
      // eci.
      this.eci = (mode != SegmentType.BYTE && previous != null) ? previous.eci : eci;
      this.numChars = numChars;
      this.previous = previous;
      int cost = (previous != null) ? previous.bitCost : 0;
      // an ECI header is needed when the charset changes against the previous segment
      boolean needsEci = (mode == SegmentType.BYTE && previous == null && this.eci != 0) || (previous != null && this.eci != previous.eci);
      // A new header costs the version's character-count width plus 4 bits. It is paid at the
      // start of a chain, on a mode change, or on a charset switch.
      if (previous == null || mode != previous.mode || needsEci)
        cost += mode.getCharacterCountBits(version) + 4;
      // Per-mode data cost of this segment's characters: 13 bits for kanji, 6 or 11 for one or two
      // alphanumerics, and 4, 7 or 10 for one, two or three digits.
      switch (mode) {
        case KANJI:
          cost += 13;
          break;
        case ALPHANUMERIC:
          cost += (numChars == 1) ? 6 : 11;
          break;
        case NUMERIC:
          if (numChars == 1) {
            cost += 4;
          } else if (numChars == 2) {
            cost += 7;
          } else {
            cost += 10;
          }
          break;
        case BYTE: {
          CharsetTable table = (CharsetTable) input.charsets;
          // Costs 8 bits per encoded byte. For example, a first 3-char segment in a one-byte
          // charset with count width c costs c + 4 + 24.
          cost += ((String) input.text).substring(start, numChars + start).getBytes(table.encoders[eci].charset()).length * 8;
          if (needsEci)
            cost += 12;
          break;
        }
        default:
          break;
      }
      this.bitCost = cost;
    }
}
