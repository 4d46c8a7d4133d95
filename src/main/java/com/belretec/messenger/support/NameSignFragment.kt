/*
 * Inflates the name-sign screen and checks each required child view in a fixed order before
 * building the binding holder. It then loads the image and wires the click handlers once the view
 * exists. onCreateView must succeed before onViewCreated, which reads the lateinit binding.
 * Toolbar handling depends on whether the host activity is HomeActivity.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.NameSignFragmentBinding as ViewBindingHolder

class NameSignFragment : InjectedBaseFragment() {
    /**
     * Assigned only when every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewBindingHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_name_sign, container, false)
        // Tracks the view that is checked, so a missing one can be reported by name.
        var missingId = R.id.emotionalImage
        val emotionalImage = ViewBindings.findChildViewById<View>(view, R.id.emotionalImage) as ImageView?
        if (emotionalImage != null) {
            missingId = R.id.startButton
            val startButton = ViewBindings.findChildViewById<View>(view, R.id.startButton) as Button?
            if (startButton != null) {
                missingId = zendesk.chat.R.id.title
                // This view and the description are only checked for presence; neither is passed
                // into the holder.
                if (ViewBindings.findChildViewById<View>(view, zendesk.chat.R.id.title) as TextView? != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as LilToolbar?
                    if (toolbar != null) {
                        missingId = R.id.tv_description
                        if (ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView? != null) {
                            // The layout root must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            val root = view as ConstraintLayout
                            binding = ViewBindingHolder(root, emotionalImage, startButton, toolbar, 17)
                            return root
                        }
                    }
                }
            }
        }
        // missingId holds the first view in check order that was not found, so a missing
        // startButton yields its resource name here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Glide ties the load of the raw resource to this fragment's lifecycle.
        Glide.with(this)
            .load(R.raw.ic_namesign_emotional_icon)
            .into(binding.image as ImageView)

        (binding.button as Button).setOnClickListener(NameSignClickListener(this, 0))
        // Under HomeActivity only the left icon stays active; under any other host only the right
        // icon does.
        if (activity is HomeActivity) {
            (binding.toolbar as LilToolbar).setRightIconVisibility(View.INVISIBLE)
            (binding.toolbar as LilToolbar).setLeftClickListener(NameSignClickListener(this, 1))
        } else {
            (binding.toolbar as LilToolbar).setLeftIconVisibility(View.INVISIBLE)
            (binding.toolbar as LilToolbar).setRightClickListener(FragmentLambdaDispatch(18, this))
        }
    }

}
