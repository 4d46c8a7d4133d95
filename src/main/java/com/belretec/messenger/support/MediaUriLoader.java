/*
 * Glide model loader for content Uris, with three modes chosen by loaderType. Mode 0 accepts any
 * MediaStore Uri and fetches it directly. Mode 1 accepts non-video MediaStore Uris, and mode 2 (or
 * any other value) accepts video ones; both serve them only as thumbnails through
 * ThumbnailStreamOpener. handles filters the Uri, and buildLoadData returns null whenever a
 * request does not fit the mode.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.net.Uri;

public final class MediaUriLoader implements ResourceDecoder {
    public final int loaderType;
    public final Context context;

    /**
     * Every mode except 0 stores the application context instead of the context passed in.
     */
    public MediaUriLoader(Context context, int i) {
        this.loaderType = i;
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final boolean handles(Object obj) {
        int i = this.loaderType;
        boolean z = true;
        // Any nonzero mode other than 1 goes to the video branch.
        if (i != 0) {
            Uri uri = (Uri) obj;
            switch (i) {
                case 1: {
                    // Mode 1 is true only for a MediaStore Uri with no "video" path segment;
                    // otherwise z is cleared.
                    if (MediaStoreUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video")) {
                        break;
                    }
                    z = false;
                    break;
                }
                default: {
                    // Video mode is the mirror image: it requires a MediaStore Uri that does have
                    // a "video" segment.
                    if (!MediaStoreUris.isMediaStoreUri(uri) || !uri.getPathSegments().contains("video")) {
                        z = false;
                        break;
                    }
                    break;
                }
            }
        } else {
            z = MediaStoreUris.isMediaStoreUri((Uri) obj);
        }
        return z;
    }

    @Override
    public final ResourceHolder2 buildLoadData(Object obj, int i, int i2, Options options) {
        switch (this.loaderType) {
            case 0:
                Uri uri = (Uri) obj;
                return new ResourceHolder2(new ObjectKey(uri), new LocalUriFetcher(this.context, 0, uri));
            case 1:
                Uri uri2 = (Uri) obj;
                // Thumbnail sizes only: an unknown dimension (Integer.MIN_VALUE) or a size beyond
                // 512 by 384 gives null. For example, a 600 by 300 request returns null because
                // 600 > 512.
                if (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384) {
                    return null;
                } else {
                    return new ResourceHolder2(new ObjectKey(uri2), new MediaStoreFetcher(2, uri2, new ThumbnailStreamOpener(com.bumptech.glide.Glide.b(this.context).d.e(), new StreamLocalUriFetcher(this.context.getContentResolver()), com.bumptech.glide.Glide.b(this.context).e, this.context.getContentResolver())));
                }
            default:
                Uri uri3 = (Uri) obj;
                if (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE) {
                    return null;
                }
                if (i > 512 || i2 > 384) {
                    return null;
                }
                // Video thumbnails also depend on the requested frame position option.
                Long l = (Long) options.getOptionValue(VideoDecoderOptions.FRAME_POSITION);
                // Continues only when the frame position is exactly -1; a missing option or any
                // other position returns null.
                if (l == null || l.longValue() != -1) {
                    return null;
                } else {
                    return new ResourceHolder2(new ObjectKey(uri3), new MediaStoreFetcher(2, uri3, new ThumbnailStreamOpener(com.bumptech.glide.Glide.b(this.context).d.e(), new FileDescriptorLocalUriFetcher(this.context.getContentResolver()), com.bumptech.glide.Glide.b(this.context).e, this.context.getContentResolver())));
                }
        }
    }
}
