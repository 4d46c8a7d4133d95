package com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the country picker.
// BaseNavigationActivity.startPickCountryActivity opens it with "id" and, when given, "filter" (a
// String list), for result 5002. It shows an empty container (activity_host) until its screen comes
// into the build.
class PickCountryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
