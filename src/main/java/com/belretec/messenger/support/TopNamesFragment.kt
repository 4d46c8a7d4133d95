/*
 * Shows the top-names screen under a toolbar. onCreateView inflates the layout, requires its
 * toolbar child, and stores the toolbar and the root in the binding. onViewCreated then attaches a
 * left-click listener to that toolbar. The binding must therefore be set by onCreateView before
 * onViewCreated runs.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

class TopNamesFragment : Fragment() {
    lateinit var binding: ToolbarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_top_names, group, false)
        // The toolbar is the only required child; if it is missing, the fragment fails with the
        // resource name of R.id.toolbar.
        val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
        if (toolbar != null) {
            // The cast throws if the layout root is not a LinearLayout.
            val layout = view as LinearLayout
            this.binding = ToolbarBinding(8, toolbar, layout)
            return layout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        (binding.toolbar as LilToolbar).setLeftClickListener(DispatchClickListener(21, this))
    }
}
