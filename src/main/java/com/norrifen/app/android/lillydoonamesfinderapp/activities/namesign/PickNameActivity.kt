package com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the name picker of the name sign
// (ObserverDispatcher3, DispatchClickListener). It shows an empty container (activity_host) until
// its screen comes into the build.
class PickNameActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
