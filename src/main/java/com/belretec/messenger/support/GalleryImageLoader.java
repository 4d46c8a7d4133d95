/*
 * Three uses share one set of fields, and which use applies depends on what target holds: an
 * animation listener for an ActionBarContextView, a paged image query over a ContentResolver, and
 * a growable array builder that hands out immutable snapshots. In the builder, target is an
 * Object[] and count is the number of used slots. flag marks that a snapshot shares the array, so
 * the next write copies it first. In the gallery path, loadImages reads 20 rows per page through
 * queryImages and uses addGalleryItem to number the selected images with count.
 */
package com.belretec.messenger.support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryImageLoader  implements ActionModeCallback {
    /**
     * Holds the Object[] buffer, the ActionBarContextView or the ContentResolver, depending on the
     * use; each method casts it to the type it needs.
     */
    public Object target;
    /**
     * Number of used buffer slots, or the running selection number for gallery items, or the value
     * passed on when an animation ends.
     */
    public int count;
    /**
     * Cancel marker for animations, selected marker inside addGalleryItem, and for the buffer a
     * sign that a snapshot shares the array.
     */
    public boolean flag;

    /**
     * Starts the buffer with room for four elements and none used.
     */
    public GalleryImageLoader() {
        this.target = new Object[4];
        this.count = 0;
    }

    @Override
    public void onAnimationEnd() {
        // A cancelled animation skips the end handling.
        if (this.flag) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView ) this.target;
        actionBarContextView.f = null;
        ActionBarContextView.b(actionBarContextView, this.count);
    }

    @Override
    public void onAnimationCancel() {
        this.flag = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView ) this.target);
        // Clears any earlier cancel so that this run's end is handled.
        this.flag = false;
    }

    /**
     * Appends a GalleryItem for image. If image is in selectedList, the item is marked 1 and gets
     * the next number from count, so the second selected image gets 2. Otherwise it is marked 0
     * and gets the current count.
     */
    public void addGalleryItem(String[] selectedList, String image, ArrayList arrayList) {
        if (ArrayUtils.contains(selectedList, image)) {
            this.flag = true;
        }
        boolean z = this.flag;
        if (z) {
            this.count++;
        }
        arrayList.add(new GalleryItem(image, PhotoSource.GALLERY, z ? 1 : 0, Integer.valueOf(this.count)));
        // Reset so the next image starts unselected.
        this.flag = false;
    }

    /**
     * Returns one page of up to 20 images, newest by date taken first, starting at row skip, or
     * null if the query throws.
     */
    public Cursor queryImages(AlbumItem selectedAlbum, int skip) {
        int sdkInt;
        try {
            sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            return null;
        }
        ContentResolver contentResolver = (ContentResolver) this.target;
        try {
            // From API 26 the limit, offset, sort and filter go in a query-args Bundle; on older
            // versions LIMIT and OFFSET are appended to the sort-order string.
            if (sdkInt >= 26) {
                Bundle bundle = new Bundle();
                bundle.putInt("android:query-arg-limit", 20);
                bundle.putInt("android:query-arg-offset", skip);
                bundle.putString("android:query-arg-sql-sort-order", "datetaken DESC");
                // A null album or the all-images album adds no filter; any other album keeps only
                // rows whose bucket name equals the album's name.
                if (selectedAlbum != null && !selectedAlbum.isAll) {
                    bundle.putString("android:query-arg-sql-selection", "bucket_display_name =?");
                    bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{selectedAlbum.name});
                }
                return ResolverQueries.query(contentResolver, MediaUris.externalContentUri, new String[]{"", "_data"}, bundle);
            }
            return selectedAlbum != null && !selectedAlbum.isAll
                    ? contentResolver.query(MediaUris.externalContentUri, new String[]{"", "_data"}, "bucket_display_name =?", new String[]{selectedAlbum.name}, "datetaken DESC LIMIT 20 OFFSET " + skip)
                    : contentResolver.query(MediaUris.externalContentUri, new String[]{"", "_data"}, null, null, "datetaken DESC LIMIT 20 OFFSET " + skip);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the GalleryItem list for page number page; page 2 reads rows 40 to 59. An empty list
     * comes back when the query fails.
     */
    public ArrayList loadImages(AlbumItem selectedAlbum, int page, String search, String[] selectedList) {
        Cursor cursor = null;
        ArrayList arrayList = new ArrayList();
        try {
            cursor = queryImages(selectedAlbum, page * 20);
            if (cursor != null) {
                cursor.isAfterLast();
            }
            if (cursor == null) {
                return arrayList;
            }
            while (cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndex("_data"));
                if (search != null) {
                    Intrinsics.checkNotNullExpressionValue(string, "image");
                    // Takes the text after the path's last dot as the extension, so photo.jpg
                    // gives jpg, and keeps the image only when search contains that extension.
                    String substring = string.substring(StringUtils.lastIndexOf(string, 6, ".") + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                    if (StringUtils.contains(search, substring, false)) {
                        // With a selection list, items get selection marks and numbers; without
                        // one, they are plain items with a null number.
                        if (selectedList != null) {
                            addGalleryItem(selectedList, string, arrayList);
                        } else {
                            PhotoSource source = PhotoSource.GALLERY;
                            arrayList.add(new GalleryItem(string, source, 0, null));
                        }
                    }
                } else if (selectedList != null) {
                    Intrinsics.checkNotNullExpressionValue(string, "image");
                    addGalleryItem(selectedList, string, arrayList);
                } else {
                    Intrinsics.checkNotNullExpressionValue(string, "image");
                    PhotoSource source2 = PhotoSource.GALLERY;
                    arrayList.add(new GalleryItem(string, source2, 0, null));
                }
            }
        } catch (Throwable th) {
            // The cursor is closed before rethrowing here, and on the normal path below, so it is
            // not left open either way.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            throw th;
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Appends obj after growing or unsharing the array; obj.getClass() makes a null obj throw
     * NullPointerException.
     */
    public void push(Object obj) {
        obj.getClass();
        ensureCapacity(this.count + 1);
        Object[] objArr = (Object[]) this.target;
        int i = this.count;
        this.count = i + 1;
        objArr[i] = obj;
    }

    /**
     * Ensures room for current elements. The new size is 1.5 times the old length plus one, or if
     * that is still too small, twice the highest power of two below current. For length 4: a need
     * of 5 gives 7, and a need of 20 gives 32.
     */
    public void ensureCapacity(int current) {
        Object[] objArr = (Object[]) this.target;
        if (objArr.length < current) {
            int length = objArr.length;
            int lengthMin = length + (length >> 1) + 1;
            if (lengthMin < current) {
                int iHighestOneBit = Integer.highestOneBit(current - 1);
                lengthMin = iHighestOneBit + iHighestOneBit;
            }
            // A negative size from int overflow is clamped to Integer.MAX_VALUE; the new copy is
            // not shared, so flag is cleared.
            this.target = Arrays.copyOf(objArr, lengthMin < 0 ? Integer.MAX_VALUE : lengthMin);
            this.flag = false;
            return;
        }
        // There is room, but a snapshot still shares the array, so the array is cloned before the
        // write.
        if (this.flag) {
            this.target = (Object[]) objArr.clone();
            this.flag = false;
        }
    }

    /**
     * Passes the buffer and count to ArrayImmutableList and sets flag, so the next push writes to
     * a fresh copy instead of the shared array; a count of 0 returns the shared EMPTY list.
     */
    public ArrayImmutableList toSnapshot() {
        this.flag = true;
        Object[] objArr = (Object[]) this.target;
        int iLength = this.count;
        ImmutableListIterator emptyIterator = ImmutableListSupport.EMPTY;
        return iLength == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(iLength, objArr);
    }

    /**
     * Listener form, with target, count and flag given directly.
     */
    public GalleryImageLoader(ListenerTarget target, int count, boolean flag) {
        this.target = target;
        this.count = count;
        this.flag = flag;
    }

    /**
     * Leaves target null and count at 0.
     */
    public GalleryImageLoader(int i) {}
}
