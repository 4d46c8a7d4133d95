package com.norrifen.app.android.lillydoonamesfinderapp.activities.home

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belretec.messenger.support.BaseInjectableActivity
import com.belretec.messenger.support.HomeLoader
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel
import kotlinx.coroutines.launch

// Written (issue 6): the home screen's host that the splash (signed-in user) and login open,
// missing from the tree. It binds its container and loading view for BaseNavigationActivity and
// loads the home data (HomeLoader: the notification count) through HomeViewModel from the graph.
class HomeActivity : BaseInjectableActivity(0) {
    val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val progressView = findViewById<View>(R.id.progressView)
        bindViews(findViewById(R.id.fragment_container), progressView, progressView.findViewById(R.id.flowerIcon))
        lifecycleScope.launch { HomeLoader(viewModel).run() }
    }
}
