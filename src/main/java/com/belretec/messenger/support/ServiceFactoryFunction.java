/*
 * Function object that builds an AllFeaturesRepository from an AllFeaturesService, shared through
 * the single FACTORY instance. Its metadata records the repository constructor as the referenced
 * function.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AllFeaturesService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Constructor reference creating an AllFeaturesRepository from its service.
public final class ServiceFactoryFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single argument, and the signature names the constructor that takes
     * the service.
     */
    public static final ServiceFactoryFunction FACTORY = new ServiceFactoryFunction(1, AllFeaturesRepository.class, "<init>", "<init>(Lcom/norrifen/app/android/lillydoonamesfinderapp/api/services/AllFeaturesService;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        AllFeaturesService service = (AllFeaturesService) obj;
        // A null service throws here before the repository is built; an argument of another type
        // already fails at the cast above.
        Intrinsics.checkNotNullParameter(service, "");
        return new AllFeaturesRepository(service);
    }

    public ServiceFactoryFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
