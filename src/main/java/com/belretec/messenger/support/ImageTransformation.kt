package com.belretec.messenger.support

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

// Written: the Picasso transformation the notification and chat rows put on their
// images, missing from the tree: crops the image to a circle.
class ImageTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        if (squared != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        squared.recycle()
        return result
    }

    override fun key(): String = "circle"
}
