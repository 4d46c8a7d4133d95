/*
 * ErrorHandler singleton whose handle never returns normally. It throws the error that
 * Strings.createError builds from the first argument and ignores the context. The static block
 * runs once at class load and builds and checks seven type maps for ComponentService, numbered 1
 * to 7, each with the DEFAULT signing mode. An exception there would fail class initialization,
 * and with it every use of INSTANCE.
 */
package com.belretec.messenger.support;

public final class ServiceBindingHandler implements ErrorHandler {

    public static final ServiceBindingHandler INSTANCE = new ServiceBindingHandler();

    static {
        AnnotationMaps.checkUnmodifiable(AnnotationMaps.makeTypeMap(ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
        AnnotationMaps.checkUnmodifiable(AnnotationMaps.makeTypeMap(ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
        AnnotationMaps.checkUnmodifiable(AnnotationMaps.makeTypeMap(ComponentService.class, new ComponentBinding(3, SigningMode.DEFAULT)));
        AnnotationMaps.checkUnmodifiable(AnnotationMaps.makeTypeMap(ComponentService.class, new ComponentBinding(4, SigningMode.DEFAULT)));
        AnnotationMaps.checkUnmodifiable(AnnotationMaps.makeTypeMap(ComponentService.class, new ComponentBinding(5, SigningMode.DEFAULT)));
        AnnotationMaps.checkUnmodifiable(AnnotationMaps.makeTypeMap(ComponentService.class, new ComponentBinding(6, SigningMode.DEFAULT)));
        AnnotationMaps.checkUnmodifiable(AnnotationMaps.makeTypeMap(ComponentService.class, new ComponentBinding(7, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object context) {
        throw Strings.createError(obj);
    }
}
