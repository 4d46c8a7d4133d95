package com.belretec.messenger.support

import android.content.Context
import android.widget.ImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written from its caller (no counterpart): the family card's image before the profile's loads.
object ImageUtils {
    fun setDefaultImage(context: Context, imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_family_default_image)
    }
}
