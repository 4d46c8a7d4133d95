/*
 * Dialog screen that sends a password-reset request for the typed email and reacts to the shared
 * login view model's results. onCreateView inflates the binding, and onActivityCreated then wires
 * the send button and the toolbar's back action and observes the view model's LiveData, so those
 * steps need the view to exist already. Login and registration results show toasts, the loading
 * state toggles the progress view, and reset errors appear on the email field.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.ForgotPasswordFragmentBinding
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.belretec.messenger.support.BaseDialogFragment as BaseDialog

@AndroidEntryPoint
class ForgotPasswordFragment : BaseDialog() {
    /**
     * Set in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ForgotPasswordFragmentBinding

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ForgotPasswordFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Registers a listener for the STORE_PICKER_RESULT key, scoped to this fragment's
        // lifecycle; the callback ignores the result.
        parentFragmentManager.setFragmentResultListener(
            STORE_PICKER_RESULT,
            this,
        ) { _, _ ->
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding) {
            send.setOnClickListener {
                // The email text is read when the button is clicked, so whatever the field holds
                // at that moment is sent.
                viewModel.forgotPassword2(
                    requireContext(), emailAddress.text.toString(), null,
                )
            }
            toolbar.setLeftClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        // Any non-null value counts as success and opens the common activity; null shows the
        // failure toast.
        viewModel.loginSuccess.observe(viewLifecycleOwner) { hasLogged ->
            if (hasLogged != null) {
                requireActivity().makeToast(getString(R.string.login_successful_text))

                startCommonActivity()
            } else {
                requireActivity().makeToast(getString(R.string.login_failed_text))
            }
        }

        viewModel.registerSuccess.observe(viewLifecycleOwner) { registerSuccess ->
            if (registerSuccess != null) {
                requireActivity().makeToast(getString(R.string.registration_successful_text))
            } else {
                requireActivity().makeToast(getString(R.string.unknown_error))
            }
        }

        // The progress bar shows while the event's content is true and is removed from layout
        // otherwise.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.visibility = if (isLoading.peekContent()) View.VISIBLE else View.GONE
        }

        // The error's message (an empty email's, or the failed call's) shows on the email field.
        viewModel.forgotPasswordError.observe(viewLifecycleOwner) { result ->
            binding.emailAddress.error = result.peekContent()
        }
    }
}
