/*
 * Settings screen for the user's Momlife status, with a header image, a register button and three
 * panels: waiting, inactive and active. onCreateView looks up each required view and builds the
 * binding, or throws with the name of the missing view. onActivityCreated sizes the image, wires
 * the toolbar and the button, starts a status load and attaches the observers. The status, loading
 * and error observers each set the visibility of all three panels together. A finished refresh in
 * the main view model and each resume for a non-guest user trigger a new load.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.overview.MomlifeOverviewViewModel
import androidx.viewbinding.ViewBindings

class MomlifeOverviewFragment : BaseFragment() {

    /**
     * Set in onCreateView and used from onActivityCreated onward.
     */
    private lateinit var binding: FragmentMomlifeOverviewBinding

    /**
     * Scoped to this fragment, so its LiveData survives view recreation.
     */
    private val viewModel by viewModels<MomlifeOverviewViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_momlife_overview, container, false)
        // Id of the view that is checked; reported if it is missing
        var missingId = R.id.activeHolder
        // missingId moves forward before each lookup, so the throw below names the first absent
        // view; diaperImage is checked but not kept.
        val activeHolder = ViewBindings.findChildViewById(view, R.id.activeHolder) as LinearLayout?
        if (activeHolder != null) {
            missingId = R.id.diaperImage
            if ((ViewBindings.findChildViewById(view, R.id.diaperImage) as ImageView?) != null) {
                missingId = R.id.mainImage
                val mainImage = ViewBindings.findChildViewById(view, R.id.mainImage) as ImageView?
                if (mainImage != null) {
                    missingId = R.id.registerButton
                    val registerButton = ViewBindings.findChildViewById(view, R.id.registerButton) as Button?
                    if (registerButton != null) {
                        // The layout root must be a RelativeLayout; it is passed twice to the
                        // binding.
                        val root = view as RelativeLayout
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as LilToolbar?
                        if (toolbar != null) {
                            missingId = R.id.unactiveHolder
                            val unactiveHolder =
                                ViewBindings.findChildViewById(view, R.id.unactiveHolder) as LinearLayout?
                            if (unactiveHolder != null) {
                                missingId = R.id.waitingHolder
                                val waitingHolder =
                                    ViewBindings.findChildViewById(view, R.id.waitingHolder) as LinearLayout?
                                if (waitingHolder != null) {
                                    binding = FragmentMomlifeOverviewBinding(
                                        root,
                                        activeHolder,
                                        mainImage,
                                        registerButton,
                                        root,
                                        toolbar,
                                        unactiveHolder,
                                        waitingHolder
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val imageView = binding.mainImage
        val activity = requireActivity()
        val outMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(outMetrics)
        val params = imageView.layoutParams
        // The image is 37% of the display height, e.g. 2000 px gives 740 px; its width keeps the
        // layout value.
        params.height = (outMetrics.heightPixels * 0.37f).toInt()
        imageView.layoutParams = params
        imageView.invalidate()
        binding.toolbar.setLeftClickListener {
            // Back pops the navigation back stack.
            navHost.popBackStack()
        }
        binding.registerButton.setOnClickListener {
            openRegistration()
        }

        // Started before the observers are attached; LiveData still delivers its latest value to
        // an observer once it starts observing.
        viewModel.loadMomlifeStatus()

        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                // Each status shows exactly one panel: NONE the inactive one, EMAIL_CONF the
                // waiting one and ACTIVE the active one.
                MomlifeStatus.NONE -> {
                    binding.waitingHolder.isVisible = false
                    binding.unactiveHolder.isVisible = true
                    binding.activeHolder.isVisible = false
                }
                MomlifeStatus.EMAIL_CONF -> {
                    binding.waitingHolder.isVisible = true
                    binding.unactiveHolder.isVisible = false
                    binding.activeHolder.isVisible = false
                }
                MomlifeStatus.ACTIVE -> {
                    binding.waitingHolder.isVisible = false
                    binding.unactiveHolder.isVisible = false
                    binding.activeHolder.isVisible = true
                }
            }
        })

        // All panels are hidden while loading. A false value changes nothing here, so the next
        // status or error emission decides which panel shows.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading.peekContent()) {
                binding.waitingHolder.isVisible = false
                binding.unactiveHolder.isVisible = false
                binding.activeHolder.isVisible = false
            }
        })

        // Any error shows the waiting panel, the same one EMAIL_CONF shows.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { _ ->
            binding.waitingHolder.isVisible = true
            binding.unactiveHolder.isVisible = false
            binding.activeHolder.isVisible = false
        }

        // Reloads the status each time the main view model reports a finished refresh.
        mainViewModel().refreshLiveData.observe(viewLifecycleOwner) { isFinished ->
            if (isFinished) {
                viewModel.loadMomlifeStatus()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val data: CurrentUserData? = getUserProfile()
        // A missing profile or a guest skips the reload, since null or true never equals false.
        if (data?.is_guest == false) {
            viewModel.loadMomlifeStatus()
        }
    }
}
