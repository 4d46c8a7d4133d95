package com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the Momlife screens.
// BaseNavigationActivity.startMomlifeActivity opens it for result 4282. It shows an empty container
// (activity_host) until its screen comes into the build.
class MomlifeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
