package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the names game (ActionClickListener4 checks for it
// to log an unmatch). It shows an empty container (activity_host) until its screen comes into the
// build.
class GameActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
