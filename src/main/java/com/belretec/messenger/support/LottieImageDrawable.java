/*
 * Lottie image layer that draws one bitmap, looked up by the layer's image id. loadBitmap reaches
 * the asset through the owning drawable's image manager and returns the bitmap cached on the asset
 * when there is one. Otherwise it decodes a base64 data URL or a file from the assets folder and
 * stores the result on the asset. getBounds and drawLayer both size the bitmap by the device scale
 * factor. Once a color filter callback has been added, its value is applied on every draw.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;

public final class LottieImageDrawable extends DrawableLayer {
    public final LayerPaint paint = new LayerPaint(3, 0);
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    /**
     * Set only when a callback for the color filter property is added; while null, the paint's
     * filter is left untouched.
     */
    public ValueCallbackAnimation colorFilterValue;

    public LottieImageDrawable(ProgressTarget progressTarget, LayerModel layerModel) {
        super(progressTarget, layerModel);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        Bitmap loadBitmap = loadBitmap();
        if(loadBitmap != null) {
            // Uses the same scaling as drawLayer: a 100 by 50 bitmap at scale 2 gives a 200 by 100
            // rectangle before boundsMatrix maps it.
            float width = ((float)loadBitmap.getWidth()) * LayerUtils.dpScale();
            float height = ((float)loadBitmap.getHeight()) * LayerUtils.dpScale();
            rectF.set(0.0f, 0.0f, width, height);
            this.boundsMatrix.mapRect(rectF);
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, BackPressHandler backPressHandler) {
        super.addValueCallback(colorFilter, backPressHandler);
        if(colorFilter == AnimatableProperties.COLOR_FILTER) {
            this.colorFilterValue = new ValueCallbackAnimation(backPressHandler, null);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
        Bitmap loadBitmap = this.loadBitmap();
        // A recycled bitmap cannot be drawn, so the layer draws nothing in that case.
        if(loadBitmap != null && (!loadBitmap.isRecycled())) {
            float f = LayerUtils.dpScale();
            Paint paint = this.paint;
            paint.setAlpha(parentAlpha);
            ValueCallbackAnimation colorFilterValue = this.colorFilterValue;
            if(colorFilterValue != null) {
                paint.setColorFilter(((ColorFilter)colorFilterValue.getValue()));
            }
            // save and restore wrap the concat so the layer matrix does not affect later drawing
            // on the same canvas.
            canvas.save();
            canvas.concat(matrix);
            this.srcRect.set(0, 0, loadBitmap.getWidth(), loadBitmap.getHeight());
            // The destination size is truncated to whole pixels, while the source rectangle always
            // covers the full bitmap.
            int width = (int)(((float)loadBitmap.getWidth()) * f);
            int height = (int)(((float)loadBitmap.getHeight()) * f);
            this.dstRect.set(0, 0, width, height);
            canvas.drawBitmap(loadBitmap, this.srcRect, this.dstRect, paint);
            canvas.restore();
        }
    }

    public final Bitmap loadBitmap() {
        Bitmap bitmapimpl = null;
        ImageAsset imageAsset;
        ContextLifecycle contextLifecycle;
        String imageId = layerModel.imageId;
        ProgressTarget drawable = this.drawable;
        Drawable.Callback callback = drawable.getCallback();
        // Without a callback, no image manager is looked up or created, and the method returns
        // null.
        if(callback == null) {
            contextLifecycle = null;
        } else {
            ContextLifecycle contextLifecycleField = drawable.imageManager;
            if(contextLifecycleField != null) {
                Drawable.Callback compositeIterator = drawable.getCallback();
                Context context = null;
                if(compositeIterator != null && compositeIterator instanceof View) {
                    context = ((View)compositeIterator).getContext();
                }
                Context context1 = (Context)contextLifecycleField.context;
                // Drop the cached manager when it was created for another context.
                if(((context != null ? false : context1 == null)) || (context1.equals(context))) {

                } else {
                    drawable.imageManager = null;
                }
            }

            if(drawable.imageManager == null) {
                drawable.imageManager = new ContextLifecycle(drawable.getCallback(), drawable.imagesFolder, drawable.composition.images);
            }

            contextLifecycle = drawable.imageManager;
        }

        String imagesFolder;
        if(contextLifecycle != null) {
            imagesFolder = (String)contextLifecycle.imagesFolder;
            imageAsset = (ImageAsset)(((HashMap)contextLifecycle.imageAssets).get(imageId));
            // An image id missing from the manager's asset map yields null, so the layer draws
            // nothing.
            if(imageAsset == null) {
                return null;
            }

            bitmapimpl = imageAsset.bitmap;
        } else {
            return bitmapimpl;
        }

        // A bitmap already stored on the asset is returned as is, so later calls skip decoding.
        if(bitmapimpl != null) {
            return bitmapimpl;
        }

        BitmapFactory.Options bitmapFactory$Options = new BitmapFactory.Options();
        bitmapFactory$Options.inScaled = true;
        bitmapFactory$Options.inDensity = 160;
        String fileName = imageAsset.fileName;
        // The text must start with data: and contain base64, somewhere after its first character;
        // the payload is everything after the first comma.
        if(((fileName.startsWith("data:")) && (fileName.indexOf("base64,") > 0))) {
            byte[] bytes;
            try {
                bytes = Base64.decode(fileName.substring(fileName.indexOf(44) + 1), 0);
            }
            catch(IllegalArgumentException illegalArgumentException) {
                LottieLog.instance.getClass();
                HashSet loggedMessages = LogcatLog.loggedMessages;
                // Each warning text is logged once through the shared set; later failures with the
                // same text return null silently.
                if(loggedMessages.contains("data URL did not have correct base64 format.")) {
                    return bitmapimpl;
                }
                Log.w("LOTTIE", "data URL did not have correct base64 format.", illegalArgumentException);
                loggedMessages.add("data URL did not have correct base64 format.");
                return bitmapimpl;
            }

            bitmapimpl = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bitmapFactory$Options);
            // Stored under the shared lock; on this path the decoded bitmap is not resized to the
            // asset's width and height.
            synchronized(ContextLifecycle.bitmapHashLock) {
                ((ImageAsset)(((HashMap)contextLifecycle.imageAssets).get(imageId))).bitmap = bitmapimpl;
            }

            return bitmapimpl;
        }

        try {
            // An empty folder throws IllegalStateException, which the IOException handler below
            // does not catch, so it reaches the caller.
            if(TextUtils.isEmpty(imagesFolder)) {
                throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
            }

            try(InputStream open = ((Context)contextLifecycle.context).getAssets().open(imagesFolder + fileName)) {
                bitmapimpl = BitmapFactory.decodeStream(open, null, bitmapFactory$Options);
            }
        }
        catch(IOException iOException) {
            LottieLog.instance.getClass();
            HashSet loggedMessages = LogcatLog.loggedMessages;
            if(loggedMessages.contains("Unable to open asset.")) {
                return bitmapimpl;
            }
            Log.w("LOTTIE", "Unable to open asset.", iOException);
            loggedMessages.add("Unable to open asset.");
            return bitmapimpl;
        }

        // A stream that does not decode to an image returns null and leaves the asset's bitmap
        // unset.
        if(bitmapimpl == null) {
            return null;
        }

        int width = imageAsset.width;
        int height = imageAsset.height;
        PathMeasure pathMeasure = LayerUtils.pathMeasure;
        // Scale the decoded bitmap to the asset's declared size.
        if(bitmapimpl.getWidth() != width || bitmapimpl.getHeight() != height) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapimpl, width, height, true);
            bitmapimpl.recycle();
            bitmapimpl = scaledBitmap;
        }

        // The final bitmap is cached on the asset under the shared lock, so the next call returns
        // it directly.
        synchronized(ContextLifecycle.bitmapHashLock) {
            ((ImageAsset)(((HashMap)contextLifecycle.imageAssets).get(imageId))).bitmap = bitmapimpl;
        }

        return bitmapimpl;
    }
}
