/*
 * Message type with two int fields, width and height. Its static setters also record presence bits
 * in bitField0_: bit 1 for width and bit 2 for height. A shared default instance, registered with
 * FlexibleDelegate in the static block, backs the builder and the dynamicMethod requests.
 */
package com.belretec.messenger.support;

public final class ImageSize extends FlexibleDelegate {
    private static final ImageSize DEFAULT_INSTANCE;
    private int height_;
    private int width_;
    private int bitField0_;
    private byte memoizedIsInitialized = 2;

    static {
        ImageSize defaultInstance = new ImageSize();
        DEFAULT_INSTANCE = defaultInstance;
        FlexibleDelegate.registerDefaultInstance(ImageSize.class, defaultInstance);
    }

    public static ViewTargetWrapper newBuilder() {
        return (ViewTargetWrapper) DEFAULT_INSTANCE.newBuilderInstance();
    }

    /**
     * Example: setWidth and then setHeight leave bitField0_ at 3; a getter returns 0 for a field
     * that was never set.
     */
    public static void setWidth(ImageSize imageSize, int value) {
        imageSize.bitField0_ |= 1;
        imageSize.width_ = value;
    }

    public static void setHeight(ImageSize imageSize, int value) {
        imageSize.bitField0_ |= 2;
        imageSize.height_ = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, FlexibleDelegate nullableString) {
        switch (methodToInvoke) {
            case 1:
                return Byte.valueOf(memoizedIsInitialized);
            case 3:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ImageSize();
            case 5:
                return new ViewTargetWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Every code not listed, including 2, stores 1 when the argument is non-null and 0
                // when it is null, and returns null.
                memoizedIsInitialized = nullableString == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final int getWidth() {
        return width_;
    }

    public final int getHeight() {
        return height_;
    }
}
