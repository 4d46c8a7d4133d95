/*
 * Function object that turns a PhotoStepsService into a new PhotoStepsApi, registered with
 * FunctionReferenceBase as an arity-1 constructor reference. FACTORY is the shared instance.
 * invoke casts its argument, checks it is non-null under the name "p0", and wraps it.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.PhotoStepsService;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoStepsServiceFactory extends FunctionReferenceBase implements UnaryFunction {
    public static final PhotoStepsServiceFactory FACTORY = new PhotoStepsServiceFactory(1, PhotoStepsApi.class, "<init>", "<init>(Lcom/norrifen/app/android/lillydoonamesfinderapp/api/services/PhotoStepsService;)V", 0);

    public PhotoStepsServiceFactory(int arity, Class ownerType, String name, String desc, int version) {
        super(arity, ownerType, name, desc, version);
    }

    @Override
    public final Object invoke(Object obj) {
        PhotoStepsService photoStepsService = (PhotoStepsService) obj;
        Intrinsics.checkNotNullParameter(photoStepsService, "p0");
        return new PhotoStepsApi(photoStepsService);
    }
}
