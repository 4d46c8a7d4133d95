package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of a web page. SubscriptionDetailsLambda opens it with
// "url" and "title". It shows an empty container (activity_host) until its screen comes into the
// build.
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
