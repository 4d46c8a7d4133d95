package com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the names finder's screens.
// BaseNavigationActivity.openNameFilter opens it with "type" = "filter", for result 113. It shows an
// empty container (activity_host) until its screen comes into the build.
class NamesfinderBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
