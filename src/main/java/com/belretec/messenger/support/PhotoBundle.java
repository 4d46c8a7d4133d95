/*
 * Value holder for one photo: an id, an optional bitmap, its source file, a local path and a URL.
 * Equality, hashing and toString cover all five fields.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoBundle {

    /**
     * photoPath and bitmap are mutable yet take part in equals and hashCode. Changing them while
     * the bundle is a hash key changes its hash.
     */
    public String photoPath;
    public final String photoUrl;
    public final File originalFile;
    public final int id;

    public Bitmap bitmap;


    public PhotoBundle(int id, Bitmap bmp, File originalFile, String photoPath, String photoUrl) {
        super();
        this.id = id;
        this.bitmap = bmp;
        this.originalFile = originalFile;
        this.photoPath = photoPath;
        this.photoUrl = photoUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PhotoBundle) {
            int id = ((PhotoBundle) other).id;
            if (this.id != id) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
            if (!Intrinsics.areEqual(this.bitmap, ((PhotoBundle) other).bitmap)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.originalFile, ((PhotoBundle) other).originalFile)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photoPath, ((PhotoBundle) other).photoPath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photoUrl, ((PhotoBundle) other).photoUrl)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int id = this.id;
        // Folds each field in declaration order with multiplier 31, using 0 for null fields,
        // matching the fields that equals compares.
        int hash = (((id * 31 + ((this.bitmap == null) ? 0 : this.bitmap.hashCode())) * 31 + ((this.originalFile == null) ? 0 : this.originalFile.hashCode())) * 31 + ((this.photoPath == null) ? 0 : this.photoPath.hashCode())) * 31;
        String photoUrl = this.photoUrl;
        return hash + ((photoUrl == null) ? 0 : photoUrl.hashCode());
    }

    @Override
    public final String toString() {

        final int id = this.id;
        final Bitmap bmp = this.bitmap;
        final File originalFile = this.originalFile;
        final String photoPath = this.photoPath;
        final String photoUrl = this.photoUrl;
        StringBuilder sb = new StringBuilder("PhotoBundle(id=");
        sb.append(id);
        sb.append(", bmp=");
        sb.append(bmp);
        sb.append(", originalFile=");
        sb.append(originalFile);
        sb.append(", photoPath=");
        sb.append(photoPath);
        sb.append(", photoUrl=");
        return sb.append(photoUrl).append(')').toString();
    }


}
