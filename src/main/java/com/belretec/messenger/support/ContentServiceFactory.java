package com.belretec.messenger.support;

import com.belretec.messenger.support.CW;
import com.belretec.messenger.support.iW;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService;

public final class ContentServiceFactory extends CW implements iW {
    public static final ContentServiceFactory INSTANCE = new ContentServiceFactory(1, NotificationRepository.class, "<init>",
            "<init>(Lcom/norrifen/app/android/lillydoonamesfinderapp/api/services/ContentService;)V", 0);

    @Override
    public final Object invoke(Object object0) {
        return new NotificationRepository(((ContentService) object0));
    }

    public ContentServiceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
