/*
 * Function object that builds a NotificationRepository from a ContentService; the shared INSTANCE
 * records arity 1 and the constructor's name and signature as its reference target.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService;

public final class ContentServiceFactory extends FunctionReferenceImpl implements Function1 {
    public static final ContentServiceFactory INSTANCE = new ContentServiceFactory(1, NotificationRepository.class, "<init>",
            "<init>(Lcom/norrifen/app/android/lillydoonamesfinderapp/api/services/ContentService;)V", 0);

    @Override
    public final Object invoke(Object object0) {
        // Any argument that is not a ContentService fails with ClassCastException.
        return new NotificationRepository(((ContentService) object0));
    }

    public ContentServiceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
