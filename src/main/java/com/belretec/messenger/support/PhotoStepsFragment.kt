/*
 * Inflates the photo-steps onboarding layout, binds its views by hand and wires up the toolbar,
 * the create-profile button and a view pager with page indicators. onCreateView must run before
 * onViewCreated, which reads the binding it sets. onViewCreated also starts one coroutine on the
 * fragment's lifecycleScope and keeps its Job so that a later call can cancel it first.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhotoStepsFragment : HiltFragmentBaseAlt() {

    /**
     * Job of the collection started in onViewCreated, kept so the next onViewCreated can cancel it
     * before launching another.
     */
    private var collectJob: Job? = null
    /**
     * Set only in onCreateView once every required view is found; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_photo_steps_on_boarding, container, false)

        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.createProfile
        // Each lookup first records its id in missingId, so when one returns null the nested ifs
        // fall through with that id still set; for example, if dotHolder is absent, missingId is
        // R.id.dotHolder when the exception below is built.
        val createProfile = ViewBindings.findChildViewById<Button>(root, R.id.createProfile)
        if (createProfile != null) {
            missingId = R.id.dotHolder
            val dotHolder = ViewBindings.findChildViewById<LinearLayout>(root, R.id.dotHolder)
            if (dotHolder != null) {
                missingId = R.id.indicatorOne
                val indicatorOne = ViewBindings.findChildViewById<ImageView>(root, R.id.indicatorOne)
                if (indicatorOne != null) {
                    missingId = R.id.indicatorThre
                    val indicatorThre = ViewBindings.findChildViewById<ImageView>(root, R.id.indicatorThre)
                    if (indicatorThre != null) {
                        missingId = R.id.indicatorTwo
                        val indicatorTwo = ViewBindings.findChildViewById<ImageView>(root, R.id.indicatorTwo)
                        if (indicatorTwo != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<LilToolbar>(root, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.vp_container
                                val vpContainer = ViewBindings.findChildViewById<ViewPager2>(root, R.id.vp_container)
                                if (vpContainer != null) {
                                    // The root is cast to ConstraintLayout, so a layout whose root
                                    // is another view type fails here with ClassCastException
                                    // rather than the missing-view error.
                                    binding = FragmentBinding(
                                        root as ConstraintLayout,
                                        createProfile,
                                        dotHolder,
                                        indicatorOne,
                                        indicatorThre,
                                        indicatorTwo,
                                        toolbar,
                                        vpContainer,
                                        8
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its "package:type/name" form so the message names the missing view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pager adapter is built on childFragmentManager and this fragment's lifecycle.
        val adapter = TabPagerAdapter(childFragmentManager, lifecycle, 1)

        (binding.toolbar as LilToolbar).setLeftClickListener(PhotoStepsClickListener(this, 0))

        (binding.createProfile as Button).setOnClickListener(PhotoStepsClickListener(this, 1))

        (binding.vpContainer as ViewPager2).adapter = adapter

        (binding.vpContainer as ViewPager2).registerOnPageChangeCallback(PageIndicatorCallback(2, this))
        // Cancelling the previous job first keeps just one collection running if the view is
        // created again while the fragment's lifecycleScope is still alive.
        collectJob?.cancel(null)
        collectJob = lifecycleScope.launch {
            collectAlbumFlow()
        }
    }
}
