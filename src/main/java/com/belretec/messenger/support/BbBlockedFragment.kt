/*
 * Builds this fragment's view by inflating its layout and checking that the description, title and
 * toolbar children exist. If one is missing, it throws NullPointerException naming that view's
 * resource. The binding created in onCreateView is then used in onViewCreated to attach a
 * terms-and-conditions link span and a toolbar left-click listener.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.belretec.messenger.support.BbBlockedBinding as ExpandedItemBinding
import com.belretec.messenger.support.NewIdeaLinks as AppUtils

class BbBlockedFragment : InjectedBaseFragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ExpandedItemBinding

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val viewInflate = inflater.inflate(R.layout.fragment_bb_blocked, viewGroup, false)
        val descriptionId = R.id.description
        val textView = ViewBindings.findChildViewById<View>(viewInflate, descriptionId) as TextView?
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: " + viewInflate.resources.getResourceName(descriptionId))
        }
        // The title is only checked for presence and is not stored in the binding.
        val titleId = zendesk.chat.R.id.title
        if (ViewBindings.findChildViewById<View>(viewInflate, titleId) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + viewInflate.resources.getResourceName(titleId))
        }
        val toolbarId = R.id.toolbar
        val lilToolbar = ViewBindings.findChildViewById<View>(viewInflate, toolbarId) as LilToolbar?
        if (lilToolbar == null) {
            throw NullPointerException("Missing required view with ID: " + viewInflate.resources.getResourceName(toolbarId))
        }
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val constraintLayout = viewInflate as ConstraintLayout
        this.binding = ExpandedItemBinding(constraintLayout, textView, lilToolbar, 3)
        return constraintLayout
    }

    override fun onViewCreated(v: View, bundle: Bundle?) {
        // The two BbBlockedActions differ only by the integer passed: 0 for the link span and 1
        // for the toolbar.
        AppUtils.setLinkSpans(binding.closeButton as TextView, Pair(getString(R.string.terms_and_conditions), BbBlockedActions(this, 0)))
        (binding.scrollView as LilToolbar).setLeftClickListener(BbBlockedActions(this, 1))
    }
}
