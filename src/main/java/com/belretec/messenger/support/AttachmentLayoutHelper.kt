/*
 * Sizes chat attachment views to the screen and loads attachment images into them, next to a small
 * base class for member callbacks and a factory for TypeCheckState. Each sizing extension reads
 * the screen width and three dimension resources. It then picks either the configured maximum or
 * the screen width minus both message margins, and writes the result back into the view's layout
 * params. loadAttachmentImage takes the url from either image subtype, attaches transition
 * settings to the request and hands it to an AttachmentImageTarget wrapping the same view.
 */
package com.belretec.messenger.support

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.a
import com.belretec.messenger.chat.ui.view.FileAttachmentView
import com.google.android.material.imageview.ShapeableImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R

abstract class AttachmentLayoutHelper {

    abstract fun onMemberReplaced(member: ListHolder, replacementMember: ListHolder)

    abstract fun onMemberAdded(member: ListHolder)

    /**
     * By default the whole collection, empty or with duplicates, goes to setRelatedMembers
     * unchanged, and subclasses may override this.
     */
    open fun addMembers(member: ListHolder, relatedMembers: Collection<ListHolder>) {
        member.setRelatedMembers(relatedMembers)
    }
}

fun FileAttachmentView.adjustFileAttachmentWidth() {
    val context: Context = this.context
    // The view must already have layout params, for example from being attached to a parent, or
    // this throws.
    val layoutParams: ViewGroup.LayoutParams = this.layoutParams
        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    val screenWidth = ScreenMetrics.screenWidth(context)
    val maxWidth = context.resources.getDimension(R.dimen.dixa_message_file_attachment_container_max_width)
    val startMargin = context.resources.getDimension(R.dimen.dixa_message_from_sender_start_margin)
    val margins = context.resources.getDimension(R.dimen.dixa_message_from_user_end_margin) + startMargin
    val availableWidth = screenWidth.toFloat()
    // Falls back to the screen width minus the message margins when the maximum does not fit
    layoutParams.width = (if (availableWidth >= maxWidth + margins) maxWidth else availableWidth - margins).toInt()
    // Assigning the params back makes the view lay itself out again with the new size.
    this.layoutParams = layoutParams
}

fun ShapeableImageView.adjustImageAttachmentSize() {
    val context: Context = this.context
    val layoutParams: ViewGroup.LayoutParams = this.layoutParams
        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    val screenWidth = ScreenMetrics.screenWidth(context)
    val maxSize = context.resources.getDimension(R.dimen.dixa_message_image_attachment_container_max_width)
    val startMargin = context.resources.getDimension(R.dimen.dixa_message_from_sender_start_margin)
    val margins = context.resources.getDimension(R.dimen.dixa_message_from_user_end_margin) + startMargin
    val availableWidth = screenWidth.toFloat()
    // Square image, limited like the file attachment width
    val size = (if (availableWidth >= maxSize + margins) maxSize else availableWidth - margins).toInt()
    layoutParams.width = size
    layoutParams.height = size
    this.layoutParams = layoutParams
}

fun ShapeableImageView.loadAttachmentImage(image: AttachmentImage) {
    // The when has no else branch, so these two subtypes cover every AttachmentImage.
    val url = when (image) {
        is PrimaryAttachmentImage -> image.url
        is SecondaryAttachmentImage -> image.url
    }
    val request = a.e(this).t(url).h().p().g()
    val transitionSettings = TransitionSettings()
    transitionSettings.factory = SharedFactory(25)
    val animatedRequest = request.Q(transitionSettings)
    animatedRequest.I(AttachmentImageTarget(this), animatedRequest)
}

fun createTypeCheckState(
    primaryFlag: Boolean,
    secondaryFlag: Boolean = true,
    typeSystemContext: TypeContext = TypeContext.DEFAULT,
    kotlinTypePreparator: TypePreparator = TypePreparator.DEFAULT,
    kotlinTypeRefiner: TypeRefiner = TypeRefiner.DEFAULT,
): TypeCheckState {
    return TypeCheckState(primaryFlag, secondaryFlag, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner)
}
