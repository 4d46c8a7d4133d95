package com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Written (the class is not in the tree): the image view of the photo-steps video editor
 * (VideoBinding's layout 3, VideoFragment). The built code uses only its type; the rotating and
 * zooming that VideoFragment calls come with that screen.
 */
class RotateZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
