package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.belretec.messenger.support.CropViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the image cropping screen.
// BaseNavigationActivity.startBestCropingActivity opens it with "option" (Boolean) and, when given,
// "imageUrl", for result 3333. It shows an empty container (activity_host) until its screen comes
// into the build.
class BestCropingActivity : AppCompatActivity() {
    // The crop state AddEmojiFragment reads (the photo, the emoji chosen).
    val viewModel: CropViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
