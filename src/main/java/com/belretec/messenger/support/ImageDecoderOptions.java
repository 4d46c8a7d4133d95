package com.belretec.messenger.support;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderOptions {

    public static void castSource(Object object) {
        // Only a cast; an object that is not an ImageDecoder.Source throws ClassCastException.
        ImageDecoder.Source source = (ImageDecoder.Source) object;
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE.
        imageDecoder.setAllocator(3);
    }

    public static void useLowMemoryPolicy(ImageDecoder imageDecoder) {
        // 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }
}
