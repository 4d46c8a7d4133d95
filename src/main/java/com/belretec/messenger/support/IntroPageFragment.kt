/*
 * Shows one page of an intro sequence, chosen by the Int "step" argument from 0 to 4. onCreateView
 * looks up each required child view and builds binding, throwing if any is absent.
 * onActivityCreated runs after that and fills the page with title and description strings, a
 * Lottie animation file and, on the last page only, a login button wired to the activity-scoped
 * IntroViewModel. The page then follows the view model's currentPage.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.ContentWallTracker as AnalyticsEvents
import com.belretec.messenger.support.IntroPageBinding as LayoutBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R

class IntroPageFragment : BaseFragment() {
    lateinit var introViewModel: IntroViewModel
    lateinit var binding: LayoutBinding
    val analytics = AnalyticsEvents(2)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity ?: throw Exception("Invalid activity")
        // Scoped to the activity, so pages hosted in the same activity get the same view model
        // instance and its currentPage.
        introViewModel = ViewModelProvider(activity).get(IntroViewModel::class.java)
        // Arguments must exist and hold "step" as an Int, else this throws; a step outside 0..4
        // makes the list lookups below throw IndexOutOfBoundsException.
        val step = arguments!!.get("step") as Int

        binding.apply {
            // Step picks the entry by position; for example, step 2 gives the content wall title
            // and, below, the content wall text.
            val title = arrayListOf(*
                    arrayOf(
                            R.string.norrifen_app_intro_welcome_title,
                            R.string.norrifen_app_intro_configurator_title,
                            R.string.norrifen_app_intro_content_wall_title,
                            R.string.norrifen_app_intro_family_title,
                            R.string.norrifen_app_intro_last_title
                    )
            )[step]

            val subtitle = arrayListOf(*
                    arrayOf(
                            R.string.norrifen_app_intro_welcome_text,
                            R.string.norrifen_app_intro_configurator_text,
                            R.string.norrifen_app_intro_content_wall_text,
                            R.string.norrifen_app_intro_family_text,
                            R.string.norrifen_app_intro_last_subtitle
                    )
            )[step]

            (binding.title as TextView).text = resources.getString(title)
            (binding.description as TextView).text = if (subtitle == -1) "" else resources.getString(subtitle)

            // Only the last intro page shows the login button
            if (step == 4) {
                (buttonHolder as RelativeLayout).visibility = View.VISIBLE
                (loginButton as Button).setOnClickListener {
                    // The click is handed to the shared view model rather than handled here.
                    introViewModel.onLoginClicked()
                }
            } else {
                (description as TextView).visibility = View.VISIBLE
                (buttonHolder as RelativeLayout).visibility = View.GONE
            }

            // Asset names follow step + 1; for example, step 3 plays intro4.json.
            val file = when(step) {
                0 -> "intro1.json"
                1 -> "intro2.json"
                2 -> "intro3.json"
                3 -> "intro4.json"
                4 -> "intro5.json"
                else -> ""
            }

            (binding.animationView as LottieAnimationView).setAnimation(file)

        }

        // Tied to viewLifecycleOwner, so the observer stops when this page's view is destroyed; it
        // is given this page's step and the fragment.
        introViewModel.currentPage.observe(viewLifecycleOwner, IntroStepObserver(step, this))

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_intro, container, false)
        // missingId is moved ahead before each lookup, so the exception below names the first
        // absent view; for example, with no description the message names R.id.description.
        var missingId = R.id.animationView
        val animationView = ViewBindings.findChildViewById(view, R.id.animationView) as LottieAnimationView?
        if (animationView != null) {
            missingId = R.id.buttonHolder
            val buttonHolder = ViewBindings.findChildViewById(view, R.id.buttonHolder) as RelativeLayout?
            if (buttonHolder != null) {
                missingId = R.id.description
                val description = ViewBindings.findChildViewById(view, R.id.description) as TextView?
                if (description != null) {
                    missingId = R.id.loginButton
                    val loginButton = ViewBindings.findChildViewById(view, R.id.loginButton) as Button?
                    if (loginButton != null) {
                        missingId = zendesk.chat.R.id.title
                        val title = ViewBindings.findChildViewById(view, zendesk.chat.R.id.title) as TextView?
                        if (title != null) {
                            // The layout's root must be a RelativeLayout, else this cast throws.
                            val root = view as RelativeLayout
                            binding = LayoutBinding(root, animationView, buttonHolder, description, loginButton, title)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
