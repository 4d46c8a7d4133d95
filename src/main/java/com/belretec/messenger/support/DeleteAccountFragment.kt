/*
 * Shows a password form for deleting the account. onCreateView inflates the layout, checks each
 * required view and builds binding, which onViewCreated relies on. onViewCreated wires cancel
 * (fade out and remove the fragment) and next (check the password, then start
 * showDeleteFlowDialog). It also subscribes to view-model flows and LiveData, plus the posted and
 * error API events, to update the password error, progress, flower visibility and result dialogs.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.DeleteUserAccountViewModel
import kotlinx.coroutines.launch

class DeleteAccountFragment : BaseViewModelFragment() {

    private lateinit var binding: AddEmojiBinding
    private val viewModel: DeleteUserAccountViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dialog_delete_account, container, false)
        // Every view the layout is expected to contain must be present
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Some lookups only check that the view is present and do not keep it.
        view.findViewById<ConstraintLayout>(R.id.body) ?: throw missingView(R.id.body)
        val cancelButton = view.findViewById<Button>(R.id.btn_cancel) ?: throw missingView(R.id.btn_cancel)
        val nextButton = view.findViewById<ImageView>(R.id.btn_next) ?: throw missingView(R.id.btn_next)
        val flower = view.findViewById<RelativeLayout>(R.id.flower) ?: throw missingView(R.id.flower)
        view.findViewById<TextInputLayout>(R.id.lyt_password) ?: throw missingView(R.id.lyt_password)
        val passwordInput = view.findViewById<TextInputEditText>(R.id.passwordInput) ?: throw missingView(R.id.passwordInput)
        val progress = view.findViewById<RelativeLayout>(R.id.progress) ?: throw missingView(R.id.progress)
        // This cast throws if the layout root is not a FrameLayout.
        val layout = view as FrameLayout
        view.findViewById<TextView>(R.id.tv_description) ?: throw missingView(R.id.tv_description)
        view.findViewById<TextView>(R.id.tv_title) ?: throw missingView(R.id.tv_title)

        // The edit text itself is passed as passwordInputLayout, so later .text and .error calls
        // act on the edit text. The same root is passed as both rootView and rootLayout.
        binding = AddEmojiBinding(
            /* rootView = */ layout,
            /* cancelButton = */ cancelButton,
            /* nextButton = */ nextButton,
            /* flower = */ flower,
            /* passwordInputLayout = */ passwordInput,
            /* progressBar = */ progress,
            /* rootLayout = */ layout
        )
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnClickListener {
            parentFragmentManager.commit {
                setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out
                )
                // Only this fragment is removed; the back stack is not popped.
                remove(this@DeleteAccountFragment)
            }
        }

        binding.nextButton.setOnClickListener {
            // A whitespace-only password counts as blank, so it shows the error and sends nothing.
            if (binding.passwordInputLayout.text.toString().isBlank()) {
                binding.passwordInputLayout.error = resources.getString(R.string.error_password_empty)
                return@setOnClickListener
            } else {
                // This runs in the fragment's scope rather than the view's, so it is not cancelled
                // when only the view is destroyed.
                lifecycleScope.launch {
                    showDeleteFlowDialog(activity, binding.passwordInputLayout.text.toString())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.passwordError.collect { message ->
                binding.passwordInputLayout.error = message
            }
        }

        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer {
                // peekContent reads without marking the event handled, so every emission updates
                // the progress bar.
                binding.progressBar.visibility = if (it.peekContent()) View.VISIBLE else View.GONE
            })

        lifecycleScope.launchWhenStarted {
            postApiLiveData.observeUnhandledEvent(viewLifecycleOwner) { response ->
                if (response.data?.status == true) {
                    context?.apply {
                        DialogUtils.showMessageDialog(this, getString(R.string.delete_request_success_title),
                            getString(R.string.delete_request_succes_hint))
                    }
                    parentFragmentManager.popBackStack()
                } else {
                    DialogUtils.showMessageDialog(requireContext(), getString(R.string.dialog_new_email_header), response.data?.message)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            errorApiLiveData.observeUnhandledEvent(viewLifecycleOwner) { response ->
                response.getContentIfNotHandled()?.let {
                    if (it.status == false) {
                        binding.passwordInputLayout.error = it.data
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showFlower.collect { visible ->
                binding.flower.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

    }

}
