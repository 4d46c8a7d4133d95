package com.belretec.messenger.support

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * AgentPhotoView's photo load listener (missing from the first commit; written from AgentPhotoView,
 * which passes itself and 0 for a photo address, 1 for a photo resource): a loaded photo covers the
 * initials, so they hide; on a failed load the tinted placeholder and the initials stay.
 */
class PhotoRequestListener(private val photoView: View, @Suppress("UNUSED_PARAMETER") kind: Int) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        photoView.findViewById<View>(R.id.textViewAgentInitial)?.visibility = View.GONE
        return false
    }
}
