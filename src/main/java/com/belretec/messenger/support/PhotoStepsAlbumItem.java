/*
 * Wraps one PhotoStepsAlbum as a PhotoStepsEntry, with the album held in a final field.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;

public final class PhotoStepsAlbumItem extends PhotoStepsEntry {
    public final PhotoStepsAlbum album;

    public PhotoStepsAlbumItem(PhotoStepsAlbum photoStepsAlbum) {
        this.album = photoStepsAlbum;
    }
}
