/*
 * Hosts a NonSwipeableViewPager whose adapter holds a single MainNotificationFragment, and
 * attaches a NotificationPermissionPrompt, imported as BackPressHandler, in onCreate. onCreateView
 * inflates the layout, requires the pager and toolbar, and stores binding; onActivityCreated runs
 * after it and casts binding.contentView to the pager type to set the adapter.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.util.NonSwipeableViewPager
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.FragmentListPagerAdapter as PagerAdapter
import com.belretec.messenger.support.NotificationPermissionPrompt as BackPressHandler

class NotificationHolderFragment : InjectedBaseFragment() {

    val backHandler = BackPressHandler(19, false)

    lateinit var binding: MultiLayoutBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        backHandler.attach(this, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val fv = ArrayList<Fragment>()
        fv.add(MainNotificationFragment())
        // The adapter is built on childFragmentManager, so the pager's page fragment is managed as
        // a child of this fragment.
        val pagerAdapter = PagerAdapter(childFragmentManager, fv, 2)
        (binding.contentView as NonSwipeableViewPager).adapter = pagerAdapter
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_notifaction_holder, container, false)
        // Every required view must be present; the id last tried names the missing one
        var missingId = R.id.mainPager
        val pager = ViewBindings.findChildViewById<NonSwipeableViewPager>(view, R.id.mainPager)
        if (pager != null) {
            // The toolbar is only checked for presence; just the pager and root layout go into
            // binding.
            missingId = R.id.toolbarHolder
            if (ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbarHolder) != null) {
                val layout = view as LinearLayout
                binding = MultiLayoutBinding(6, pager, layout)
                return layout
            }
        }
        // Reached when either lookup failed: missingId names mainPager if the pager is absent,
        // otherwise toolbarHolder.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
