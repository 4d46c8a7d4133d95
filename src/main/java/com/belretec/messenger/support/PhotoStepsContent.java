/*
 * Immutable snapshot of one photo-step item: whether it is selected, plus its photo id, album,
 * image and image source.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoStepsContent extends SerializableBase {
    public final PhotoStepsAlbum album;
    public final PhotoStepsImage image;
    public final ImageSource imageSource;
    public final boolean isSelected;
    public final String photoId;

    public PhotoStepsContent(boolean isSelected, String photoId, PhotoStepsAlbum album, PhotoStepsImage image, ImageSource imageSource) {
        // imageSource is checked before any field is assigned, so a null fails at once; photoId,
        // album and image are not checked and may be null.
        Intrinsics.checkNotNullParameter(imageSource, "imageSource");
        this.isSelected = isSelected;
        this.photoId = photoId;
        this.album = album;
        this.image = image;
        this.imageSource = imageSource;
    }
}
