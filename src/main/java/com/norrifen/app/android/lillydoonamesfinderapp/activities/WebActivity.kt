package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.WebViewFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of a web page. SubscriptionDetailsLambda opens it with
// "url" and "title"; they become the arguments of the WebViewFragment it shows in activity_host's
// container. A navigation activity, so that the fragment takes its view model from the graph.
class WebActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        if (savedInstanceState == null) {
            val fragment = WebViewFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }
}
