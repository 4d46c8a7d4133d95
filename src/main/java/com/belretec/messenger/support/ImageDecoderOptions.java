/*
 * Static helpers that set the allocator or memory policy on an ImageDecoder.
 */
package com.belretec.messenger.support;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderOptions {

    public static void castSource(Object object) {
        // Only casts; a non-Source argument throws ClassCastException and nothing else happens.
        ImageDecoder.Source source = (ImageDecoder.Source) object;
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // Hardware-allocated bitmaps are immutable and their pixels cannot be read directly,
        // unlike software ones.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useLowMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
