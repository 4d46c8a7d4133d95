package com.norrifen.app.android.lillydoonamesfinderapp.activities.home

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.belretec.messenger.support.BaseInjectableActivity
import com.belretec.messenger.support.ContentWallHolderFragment
import com.belretec.messenger.support.FeedbackButtonsBinding
import com.belretec.messenger.support.HomeLoader
import com.belretec.messenger.support.NotificationCountBadge
import com.belretec.messenger.support.ProfileHolderFragment
import com.belretec.messenger.support.NotificationHolderFragment
import com.belretec.messenger.support.SubListHolderFragment
import com.belretec.messenger.support.openPushNotification
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.PushNotificationType.Companion.getNotificationType
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

// Written: the home screen's host that the splash (signed-in user) and login open,
// missing from the tree. It binds its container and loading view for BaseNavigationActivity and
// loads the home data (HomeLoader: the notification count) through HomeViewModel from the graph.
// Its bottom navigation (the binding's variant 0, the bar in expandButton) is what DeepLinkRouter
// switches for profile and content-wall links.
class HomeActivity : BaseInjectableActivity(0) {
    val viewModel: HomeViewModel by viewModels()

    @JvmField
    var binding: FeedbackButtonsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val root = findViewById<CoordinatorLayout>(R.id.home_root)
        binding = FeedbackButtonsBinding(root, findViewById<BottomNavigationView>(R.id.bottomNavigationView),
            findViewById<ConstraintLayout>(R.id.home_content), findViewById<NorrifenProgress>(R.id.progressView), root)
        val progressView = findViewById<View>(R.id.progressView)
        bindViews(findViewById(R.id.fragment_container), progressView, progressView.findViewById(R.id.flowerIcon))
        viewModel.events.observe(this, NotificationCountBadge(this))
        lifecycleScope.launch { HomeLoader(viewModel).run() }
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setOnItemSelectedListener { openTab(it.itemId); true }
        // The selected tab's screen shows from the start (the listener hears only later selections).
        if (savedInstanceState == null) openTab(findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        // Started from a tapped push message (the splash hands on its extras): open the type's screen.
        if (savedInstanceState == null) intent.getNotificationType()?.let { openPushNotification(it) }
    }

    /** Opens the screen of the bottom navigation's tab [itemId] in the container. */
    fun openTab(itemId: Int) {
        val tab = when (itemId) {
            R.id.home_screen -> ContentWallHolderFragment()
            R.id.account_screen -> ProfileHolderFragment()
            R.id.notification_screen -> NotificationHolderFragment()
            R.id.subscription_screen -> SubListHolderFragment()
            else -> return
        }
        // The tab's holder is the primary navigation fragment, so system back pops the screens
        // opened on its own back stack (an article's details, About us) before closing home.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, tab).setPrimaryNavigationFragment(tab).commit()
    }

    /** Switches the bottom navigation to the subscriptions tab (a subscription deep link). */
    fun openSubscriptions() {
        (binding?.expandButton as BottomNavigationView?)?.selectedItemId = R.id.subscription_screen
    }
}
