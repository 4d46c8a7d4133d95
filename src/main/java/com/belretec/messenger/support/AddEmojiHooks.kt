package com.belretec.messenger.support

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Written: what AddEmojiFragment reads from its host, the crop screen (BestCropingActivity, a written
// host; the crop screen itself is not in the tree).

/** The crop screen's state: the cropped photo, and the emoji chosen (1 to 4, animateEmoji's index). */
class CropViewModel : ViewModel() {
    var croppedBitmap: Bitmap? = null
    val selectedEmoji = MutableLiveData<Int>()
}

/** The chosen emoji's observer (kind 8, AddEmojiFragment): the emoji goes onto the photo. */
class ObserverAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: AddEmojiFragment) : (Int) -> Unit {
    override fun invoke(emoji: Int) = fragment.animateEmoji(emoji)
}
