/*
 * An AlbumListItem carrying one PhotoStepsImage; the constructor rejects a null photo through
 * Intrinsics.checkNotNullParameter.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoStepItem extends AlbumListItem {
    public final PhotoStepsImage photo;

    public PhotoStepItem(PhotoStepsImage photo) {
        super();
        Intrinsics.checkNotNullParameter(photo, "photo");
        this.photo = photo;
    }
}
