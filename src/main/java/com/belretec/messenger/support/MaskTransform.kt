/*
 * Masks a bitmap with a drawable for Glide. `transform` draws the mask into a pooled ARGB_8888
 * bitmap the size of the source, then draws the source over it with SRC_IN, so source pixels
 * survive only where the mask has alpha. The cache key, `equals` and `hashCode` depend on
 * `maskRes` alone, so Glide can share cached results between transforms that use the same mask.
 */
package com.belretec.messenger.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * A Glide transformation that keeps the image only where the drawable [maskRes] is drawn (missing
 * from the first commit; written from AgentPhotoView, which masks agent photos with it).
 */
class MaskTransform(private val maskRes: Int) : Transformation<Bitmap> {

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source = resource.get()
        val pool = Glide.get(context).bitmapPool
        // The result keeps the source's size, because `outWidth` and `outHeight` are not used.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // If the drawable cannot be loaded, nothing is drawn here, so SRC_IN has no destination
        // alpha to keep the source through.
        ContextCompat.getDrawable(context, maskRes)?.let { mask ->
            mask.setBounds(0, 0, source.width, source.height)
            mask.draw(canvas)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
        canvas.drawBitmap(source, 0f, 0f, paint)
        return BitmapResource.obtain(result, pool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class name is prefixed so this key differs from other transformations' keys built
        // from the same resource id.
        messageDigest.update("MaskTransform$maskRes".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is MaskTransform && other.maskRes == maskRes

    override fun hashCode(): Int = maskRes
}
