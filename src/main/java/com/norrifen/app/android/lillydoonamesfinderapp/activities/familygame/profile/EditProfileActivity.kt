package com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the family game's profile editor.
// BaseNavigationActivity.openEditProfile opens it with "status", for result 114. It shows an empty
// container (activity_host) until its screen comes into the build.
class EditProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
