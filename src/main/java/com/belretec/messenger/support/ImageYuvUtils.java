/*
 * Provides byte-level helpers: comparing array regions, validating offset ranges, copying a
 * single-plane image, reversing byte order and formatting a byte as two digits. It also converts a
 * three-plane image into one array laid out as Y rows followed by interleaved V and U samples.
 */
package com.belretec.messenger.support;

import android.media.Image;

import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageYuvUtils implements ImageHelper {

    public static final DefaultConverter converter = new DefaultConverter();

    /**
     * Compares length bytes starting at offset in first and at otherOffset in second, stopping at
     * the first mismatch. Length 0 returns true, and a range past either array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionsEqual(int offset, int otherOffset, int length, byte[] first, byte[] second) {
        Intrinsics.checkNotNullParameter(first, "");
        Intrinsics.checkNotNullParameter(second, "");
        for (int index = 0; index < length; index++) {
            if (first[index + offset] != second[index + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // ORing offset and byteCount lets one sign test reject either value being negative.
        // Comparing size minus offset avoids overflowing offset plus byteCount. For example, size
        // 10, offset 8 and byteCount 3 leave only 2 bytes, so it throws.
        if ((offset | byteCount) >= 0 && offset <= size && size - offset >= byteCount) {
            return;
        }
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    public static byte[] extractPlaneBytes(ImageProxy imageProxy) {
        // Only format 256 is accepted, and plane 0 is copied whole, from position 0 up to the
        // buffer's capacity.
        if (imageProxy.getFormat() != 256) {
            throw new IllegalArgumentException("Incorrect image format of the input image proxy: " + imageProxy.getFormat());
        }
        ByteBuffer buffer = ((Image.Plane) imageProxy.getPlanes()[0].plane).getBuffer();
        byte[] bytes = new byte[buffer.capacity()];
        buffer.rewind();
        buffer.get(bytes);
        return bytes;
    }

    public static final int reverseBytes(int value) {
        // Swaps the four bytes end for end, so 0x11223344 becomes 0x44332211.
        return (value >>> 24) | ((16711680 & value) >>> 8) | ((65280 & value) << 8) | ((value & 255) << 24);
    }

    public static final String toHex(byte b) {
        char[] digits = HexDigits.chars;
        // Masking each nibble with 15 keeps negative bytes in range: -1 gives indices 15 and 15,
        // high nibble first.
        return new String(new char[]{digits[(b >> 4) & 15], digits[b & 15]});
    }

    // Copies the Y rows, then interleaves V and U samples after them
    public static byte[] yuv420ToNv21(ImageProxy imageProxy) {
        ScopeStore scopeStore = imageProxy.getPlanes()[0];
        ScopeStore scopeStore2 = imageProxy.getPlanes()[1];
        ScopeStore scopeStore3 = imageProxy.getPlanes()[2];
        ByteBuffer buffer = ((Image.Plane) scopeStore.plane).getBuffer();
        ByteBuffer buffer2 = ((Image.Plane) scopeStore2.plane).getBuffer();
        ByteBuffer buffer3 = ((Image.Plane) scopeStore3.plane).getBuffer();
        buffer.rewind();
        buffer2.rewind();
        buffer3.rewind();
        int remaining = buffer.remaining();
        // Holds every byte left in the Y buffer plus half of width times height for the chroma
        // pairs.
        byte[] nv21 = new byte[(imageProxy.getHeight() * imageProxy.getWidth() / 2) + remaining];
        int offset = 0;
        for (int row = 0; row < imageProxy.getHeight(); row++) {
            buffer.get(nv21, offset, imageProxy.getWidth());
            offset += imageProxy.getWidth();
            // Skips the rowStride minus width padding bytes, and clamping to remaining keeps the
            // final row's skip inside the buffer.
            buffer.position(Math.min(remaining, buffer.position() + (((Image.Plane) scopeStore.plane).getRowStride() - imageProxy.getWidth())));
        }
        int height = imageProxy.getHeight() / 2;
        int width = imageProxy.getWidth() / 2;
        int rowStride = ((Image.Plane) scopeStore3.plane).getRowStride();
        int rowStride2 = ((Image.Plane) scopeStore2.plane).getRowStride();
        int pixelStride = ((Image.Plane) scopeStore3.plane).getPixelStride();
        int pixelStride2 = ((Image.Plane) scopeStore2.plane).getPixelStride();
        byte[] vRow = new byte[rowStride];
        byte[] uRow = new byte[rowStride2];
        for (int chromaRow = 0; chromaRow < height; chromaRow++) {
            // Each chroma row is read one row stride at a time, or whatever is left for the last
            // row.
            buffer3.get(vRow, 0, Math.min(rowStride, buffer3.remaining()));
            buffer2.get(uRow, 0, Math.min(rowStride2, buffer2.remaining()));
            int vIndex = 0;
            int uIndex = 0;
            for (int column = 0; column < width; column++) {
                int next = offset + 1;
                // V goes first and U second in each pair, and each source steps by its own pixel
                // stride. For example, a 4x2 image gives 8 Y bytes followed by V0 U0 V1 U1.
                nv21[offset] = vRow[vIndex];
                offset += 2;
                nv21[next] = uRow[uIndex];
                vIndex += pixelStride;
                uIndex += pixelStride2;
            }
        }
        return nv21;
    }
}
