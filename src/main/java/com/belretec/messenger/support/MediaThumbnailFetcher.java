/*
 * Fetches image data for a request, either from the media content provider or from a file URI,
 * chosen by sourceType. For media URIs, fetch reads the stored orientation. When the request has a
 * size, it then tries a MediaStore thumbnail of the smallest sufficient kind and returns it as a
 * bitmap. Without a size, or when no thumbnail comes back, it returns a stream of the full
 * content. File URIs always return a stream, with orientation taken from the file's EXIF data, and
 * each result is tagged CacheTier.DISK.
 */
package com.belretec.messenger.support;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public final class MediaThumbnailFetcher extends BaseFetcher {

    public static final String[] ORIENTATION_PROJECTION = {"orientation"};

    public final int sourceType;

    public MediaThumbnailFetcher(Context context0, int sourceType) {
        super(context0, 0);
        this.sourceType = sourceType;
    }

    @Override
    public final boolean canHandle(ImageRequest imageRequest) {
        boolean z = false;
        switch(this.sourceType) {
            case 0: {
                Uri uri0 = imageRequest.uri;
                if("content".equals(uri0.getScheme())) {
                    if("media".equals(uri0.getAuthority())) {
                        z = true;
                    }
                }
                return z;
            }
            default: {
                return "file".equals(imageRequest.uri.getScheme());
            }
        }
    }

    @Override
    public final FetchResult fetch(ImageRequest imageRequest, int v) throws IOException {
        switch(this.sourceType) {
            case 0: {
                Uri uri;
                int v9;
                int v2 = 0;
                int v1 = 0;
                Bitmap b = null;
                TimeoutSource source0;
                Context context = this.context;
                ContentResolver resolver = context.getContentResolver();
                Cursor cursor = null;
                try {
                    uri = imageRequest.uri;
                    // Only the orientation column is projected, so column 0 is orientation. If the
                    // query throws a RuntimeException or returns no rows, orientation stays 0.
                    cursor = resolver.query(uri, MediaThumbnailFetcher.ORIENTATION_PROJECTION, null, null, null);
                    if(cursor != null && cursor.moveToFirst()) {
                        v1 = cursor.getInt(0);
                    }
                }
                catch(RuntimeException unused_ex) {
                }
                catch(Throwable throwable0) {
                    if(cursor != null) {
                        cursor.close();
                    }
                    throw throwable0;
                }
                if(cursor != null) {
                    cursor.close();
                }
                Uri uri1 = imageRequest.uri;
                String type = resolver.getType(uri1);
                // A MIME type starting with "video/" routes the thumbnail lookup to the video
                // table. A null type is treated as an image.
                if(type != null && type.startsWith("video/")) {
                    v9 = 1;
                }
                else {
                    v9 = 0;
                }
                if(imageRequest.hasSize()) {
                    // pick the smallest thumbnail kind that covers the requested size
                    ThumbnailSize size0 = ThumbnailSize.MICRO;
                    int v5 = v9;
                    int v6 = size0.width;
                    int width = imageRequest.width;
                    int height = imageRequest.height;
                    // Example: a request no larger than MICRO in both dimensions keeps MICRO. One
                    // wider or taller than MICRO but within MINI picks MINI. One beyond MINI in
                    // either dimension picks FULL.
                    if(width > v6 || height > size0.height) {
                        size0 = ThumbnailSize.MINI;
                        if(width > size0.width || height > size0.height) {
                            size0 = ThumbnailSize.FULL;
                        }
                    }
                    // Images at FULL size skip the thumbnail lookup and go straight to the full
                    // stream, while videos still try a thumbnail.
                    if(v5 != 0 || size0 != ThumbnailSize.FULL) {
                        long id = ContentUris.parseId(uri1);
                        BitmapFactory.Options options0 = DecodeOptionsUtil.create(imageRequest);
                        options0.inJustDecodeBounds = true;
                        DecodeOptionsUtil.calculateSampleSize(imageRequest.width, imageRequest.height, size0.width, size0.height, options0, imageRequest);
                        if(v5 != 0) {
                            // For videos, FULL uses kind 1 here instead of size0.androidKind.
                            if(size0 == ThumbnailSize.FULL) {
                                v2 = 1;
                            }
                            else {
                                v2 = size0.androidKind;
                            }
                            b = MediaStore.Video.Thumbnails.getThumbnail(resolver, id, v2, options0);
                        }
                        else {
                            b = MediaStore.Images.Thumbnails.getThumbnail(resolver, id, size0.androidKind, options0);
                        }
                        // A null thumbnail falls through to the stream path below instead of
                        // failing.
                        if(b != null) {
                            return new FetchResult(b, null, CacheTier.DISK, v1);
                        }
                    }
                }
                // Full content stream, returned with the orientation read from the query.
                source0 = ObjectEquality.openSource(context.getContentResolver().openInputStream(uri1));
                return new FetchResult(null, source0, CacheTier.DISK, v1);
            }
            default: {
                Uri uri2 = imageRequest.uri;
                InputStream inputStream = this.context.getContentResolver().openInputStream(uri2);
                TimeoutSource source1 = ObjectEquality.openSource(inputStream);
                // Orientation comes from the EXIF Orientation tag of the URI's path, with 1 passed
                // alongside the tag name.
                return new FetchResult(null, source1, CacheTier.DISK, new ExifReader(imageRequest.uri.getPath()).getAttributeInt(1, "Orientation"));
            }
        }
    }
}
