/*
 * Shows the placeholder while an image loads, then sizes the ShapeableImageView so the image's
 * longer side equals a width limit worked out from the screen width, one dimension resource and
 * the message margins, keeping the aspect ratio. When the load is cleared, the view's drawable is
 * removed.
 */
package com.belretec.messenger.support

import android.graphics.drawable.Drawable
import com.google.android.material.imageview.ShapeableImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R

internal class ImageAttachmentTarget(private val imageView: ShapeableImageView) :
    DrawableTarget() {

    override fun onLoadStarted(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: ImageTransition?
    ) {
        val context = imageView.context
        val layoutWidth = DisplayUtils.getScreenWidth(context)
        val maxHeight =
            context.resources.getDimension(R.dimen.dixa_message_image_attachment_container_max_width)

        val marginStart =
            context.resources.getDimension(R.dimen.dixa_message_from_sender_start_margin)
        val marginEnd = context.resources.getDimension(R.dimen.dixa_message_from_user_end_margin)

        val maxWidth = marginStart + marginEnd

        // The dimension value is used when the screen is wide enough for it plus both margins;
        // otherwise the screen width minus the margins is used, e.g. margins 200 and cap 600 give
        // 600 on a 1080 screen but 500 on a 700 screen.
        val maxAllowedWidth = if ((layoutWidth) >= maxHeight + maxWidth) {
            maxHeight
        } else {
            layoutWidth - maxWidth
        }

        var width: Int
        var height: Int
        // The longer side takes the limit, e.g. a 300x600 image with limit 500 becomes 250x500;
        // square images go to the landscape branch.
        if (resource.intrinsicHeight > resource.intrinsicWidth) {
            // handle portrait images
            height = maxAllowedWidth.toInt()
            width = (resource.intrinsicWidth * maxAllowedWidth / resource.intrinsicHeight).toInt()
        } else {
            // default to landscape images
            width = maxAllowedWidth.toInt()
            height = (resource.intrinsicHeight * maxAllowedWidth / resource.intrinsicWidth).toInt()
        }

        val imageViewLayoutParams = imageView.layoutParams
        imageViewLayoutParams.height = height
        imageViewLayoutParams.width = width
        // Assigning the params back through the setter makes the view request a new layout with
        // the new size.
        imageView.layoutParams = imageViewLayoutParams
        imageView.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(null)
    }
}
