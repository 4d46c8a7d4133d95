/*
 * Shows a dialog with an optional title and subtitle, a list of selectable options and two
 * buttons, all set up from a serialized RadioPickerArgs found in the fragment arguments.
 * onCreateView inflates the layout and looks up each required child before it builds the binding;
 * if any child is absent, it throws with that view's resource name. onViewCreated then reads the
 * args, fills the views and gives both buttons their click handlers, so it depends on onCreateView
 * having stored the binding first. When no args can be read, the dialog is dismissed before any
 * view is filled.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.OptionDiffCallback as DiffCallback
import com.norrifen.app.android.lillydoonamesfinderapp.R

class DialogOptionsFragment : BaseDialogFragment() {

    private val viewModel: FeedbackViewModel by activityViewModels()
    /**
     * Assigned only on the success path of onCreateView; onViewCreated reads it without a check,
     * so any access before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddEmojiBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_options, container, false)
        // id always holds the view being looked up at that moment, so the exception names the
        // first missing child; if rv_options is absent, for example, id is R.id.rv_options when
        // the throw is reached.
        var id = R.id.body
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.body) != null) {
            id = R.id.btn_cancel
            val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
            if (cancelButton != null) {
                id = R.id.btn_ship_now
                val shipNowButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_ship_now)
                if (shipNowButton != null) {
                    id = R.id.divider
                    if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                        // The inflated root must be a FrameLayout or this cast throws
                        // ClassCastException; the same root is passed twice to the binding.
                        val layout = view as FrameLayout
                        id = R.id.rv_options
                        val optionsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_options)
                        if (optionsList != null) {
                            id = R.id.tv_description
                            val descriptionView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                            if (descriptionView != null) {
                                id = R.id.tv_title
                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                if (titleView != null) {
                                    // Reached only when all six children were found, which is the
                                    // only way the method returns normally.
                                    binding = AddEmojiBinding(
                                        layout,
                                        cancelButton,
                                        shipNowButton,
                                        layout,
                                        optionsList,
                                        descriptionView,
                                        titleView,
                                        9
                                    )
                                    return binding.bodyView as FrameLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form of the id recorded in the
        // last lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the args come through the SerializableCompat helper; this is
                // an unchecked cast, so a non-null value of another type throws here, while the
                // older branch's safe cast yields null.
                SerializableCompat.getDataSerializable(it) as RadioPickerArgs?
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("data") as? RadioPickerArgs
            }
        }

        // Null arguments, or no RadioPickerArgs in them, dismiss the dialog and return before any
        // view or listener is set.
        args ?: run {
            dismissWith(false, false)
            return
        }

        (binding.footerView as TextView).text = args.title
        (binding.footerView as TextView).isVisible = args.title != null
        (binding.actionView as TextView).text = args.subtitle
        (binding.actionView as TextView).isVisible = args.subtitle != null
        (binding.headerView as Button).text = args.firstButtonText
        (binding.secondaryView as Button).text = args.secondButtonText

        (binding.imageView as RecyclerView).adapter = OptionsAdapter(DiffCallback).apply {
            // The adapter starts with the preselected value from args, and the option list is
            // handed over through submitList with the diff callback given to the constructor.
            selectedValue = args.selected
            submitList(args.options)
        }
        (binding.headerView as Button).setOnClickListener {
            // At click time the callback receives the adapter's current selectedValue, which can
            // be null, and the dialog is dismissed even when no callback was supplied; the second
            // button only dismisses.
            args.onFirstActionClicked?.invoke(
                ((binding.imageView as RecyclerView).adapter as? OptionsAdapter)?.selectedValue
            )
            dismiss()
        }
        (binding.secondaryView as Button).setOnClickListener {
            dismiss()
        }
    }

}
