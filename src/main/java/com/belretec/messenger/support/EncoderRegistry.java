/*
 * Singleton whose class initialisation builds four property maps for ComponentService, one each
 * for tags 1 to 4, all with SigningMode.DEFAULT.
 */
package com.belretec.messenger.support;

public final class EncoderRegistry implements MessageSchema2 {
    public static final EncoderRegistry INSTANCE = new EncoderRegistry();

    // Builds the property maps for tags 1 to 4; the results are not kept.
    static {
        TypeUtils.checkUnmodifiable(TypeUtils.propertyMap(ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.propertyMap(ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.propertyMap(ComponentService.class, new ComponentBinding(3, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.propertyMap(ComponentService.class, new ComponentBinding(4, SigningMode.DEFAULT)));
    }
    /**
     * Never returns normally: the throwable is turned into an exception by Strings.toException and
     * thrown, and encoded is ignored.
     */
    @Override
    public final void onError(Object throwable, Object encoded) {
        throw Strings.toException(throwable);
    }
}
