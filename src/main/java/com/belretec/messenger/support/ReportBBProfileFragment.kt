/*
 * Builds a dialog for reporting a profile. It inflates its layout, checks that every required
 * child view exists and packs them into a binding. It then wires the reason radio group, the
 * message field and the two buttons to listeners that each receive this fragment. onCreateView
 * must finish before onViewCreated, since bindViews reads the lateinit binding. Report state lives
 * in a fragment-scoped view model, and a profile view model is shared with the host activity.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.BaseDialogFragment as Hilt_ReportBBProfileFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.reportprofile.ReportBBProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Extends BaseDialogFragment through the import alias, and the annotation marks the class for Hilt
 * injection.
 */
@AndroidEntryPoint
internal class ReportBBProfileFragment : Hilt_ReportBBProfileFragment() {

    /**
     * Created per fragment instance by viewModels(), so it lives only as long as this dialog.
     */
    val reportViewModel: ReportBBProfileViewModel by viewModels()
    /**
     * Obtained through activityViewModels(), so this fragment and the host activity use the same
     * instance.
     */
    val activityViewModel: BabyBuddyProfileViewModel by activityViewModels()

    /**
     * Assigned only at the end of a successful onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TpInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_report_bb_profile, container, false)
        // Id of the view that is looked up, reported if it is missing
        var id = R.id.btn_cancel
        // Each successful lookup sets id to the next view before that view is checked. The nesting
        // stops at the first missing view, so the error below names exactly that one.
        val cancelButton = ViewBindings.findChildViewById(view, R.id.btn_cancel) as Button?
        if (cancelButton != null) {
            id = R.id.btn_report_now
            val reportButton = ViewBindings.findChildViewById(view, R.id.btn_report_now) as Button?
            if (reportButton != null) {
                id = R.id.et_message
                val messageInput = ViewBindings.findChildViewById(view, R.id.et_message) as EditText?
                if (messageInput != null) {
                    id = R.id.lyt_reasons
                    val reasonsGroup = ViewBindings.findChildViewById(view, R.id.lyt_reasons) as RadioGroup?
                    if (reasonsGroup != null) {
                        id = R.id.progress
                        val progress = ViewBindings.findChildViewById(view, R.id.progress) as NorrifenProgress?
                        if (progress != null) {
                            id = R.id.rb_another_reason
                            val anotherReasonButton =
                                ViewBindings.findChildViewById(view, R.id.rb_another_reason) as RadioButton?
                            if (anotherReasonButton != null) {
                                id = R.id.rb_messages
                                val messagesButton =
                                    ViewBindings.findChildViewById(view, R.id.rb_messages) as RadioButton?
                                if (messagesButton != null) {
                                    id = R.id.rb_picture
                                    val pictureButton =
                                        ViewBindings.findChildViewById(view, R.id.rb_picture) as RadioButton?
                                    if (pictureButton != null) {
                                        id = R.id.rb_text
                                        val textButton =
                                            ViewBindings.findChildViewById(view, R.id.rb_text) as RadioButton?
                                        if (textButton != null) {
                                            id = R.id.tv_title
                                            // The title view is only checked for presence and is
                                            // not passed into the binding.
                                            if (ViewBindings.findChildViewById(view, R.id.tv_title) as TextView? != null) {
                                                // Casting the root to NestedScrollView requires the
                                                // layout's top element to be one; otherwise a
                                                // ClassCastException is thrown instead of the
                                                // missing-view error.
                                                binding = TpInfoBinding(
                                                    view as NestedScrollView, cancelButton, reportButton, messageInput,
                                                    reasonsGroup, progress, anotherReasonButton, messagesButton,
                                                    pictureButton, textButton, 0
                                                )
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if et_message is absent, id still holds
        // R.id.et_message, and the exception message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached here, after onCreateView has assigned the binding.
        bindViews()
    }

    /**
     * Every listener receives this fragment and acts on it and its view models when an event
     * fires. The cancel button gets id 0 and the report button gets id 1.
     */
    private fun bindViews() {
        (binding.reasonsGroup as RadioGroup).setOnCheckedChangeListener(RadioCheckListener(this))

        (binding.messageInput as EditText).addTextChangedListener(TextChangeWatcher(10, this))

        (binding.cancelButton as Button).setOnClickListener(ReportProfileClickListener(this, 0))

        (binding.reportButton as Button).setOnClickListener(ReportProfileClickListener(this, 1))
    }

    companion object {
        // Does nothing while the binding has not been created yet
        @JvmStatic
        fun setProgressVisible(fragment: ReportBBProfileFragment, isVisible: Boolean) {
            // The catch covers calls made before onCreateView has assigned the binding. Any other
            // exception still propagates to the caller.
            try {
                (fragment.binding.progress as NorrifenProgress).setSpinning(isVisible)
            } catch (ignore: UninitializedPropertyAccessException) {
            }
        }
    }
}
