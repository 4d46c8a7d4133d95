package com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the family game's extra screens, picked by
// "screenType": "pickArea", "profile_preview" and "description", each with its "info" bundle
// (BaseNavigationActivity.startPickAreaScreen, startProfilePreview, openDescriptionScreen). It shows
// an empty container (activity_host) until its screen comes into the build.
class BBAdditionalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
