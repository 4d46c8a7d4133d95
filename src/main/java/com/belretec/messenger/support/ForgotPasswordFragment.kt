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

@AndroidEntryPoint
class ForgotPasswordFragment : BaseDialog() {
    private lateinit var binding: ForgotPasswordFragmentBinding

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the root view itself.
        binding = ForgotPasswordFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is tied to this fragment's lifecycle. Results under the
        // RadioPickerDialogFragment key are consumed and ignored.
        parentFragmentManager.setFragmentResultListener(
            RadioPickerDialogFragment::class.qualifiedName.orEmpty(),
            this,
        ) { _, _ ->
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This relies on onCreateView having already set binding. Before that, the lateinit field
        // throws.
        with(binding) {
            send.setOnClickListener {
                viewModel.onForgotPasswordClick(
                    emailAddress.text.toString(),
                )
            }
            toolbar.setLeftClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // do not pile up when it is recreated.
        viewModel.loginSuccess.observe(viewLifecycleOwner) { hasLogged ->
            if (hasLogged) {
                requireActivity().makeToast(getString(R.string.login_successful_text))

                startCommonActivity()
            } else {
                requireActivity().makeToast(getString(R.string.login_failed_text))
            }
        }

        viewModel.registerSuccess.observe(viewLifecycleOwner) { registerSuccess ->
            if (registerSuccess) {
                requireActivity().makeToast(getString(R.string.registration_successful_text))
            } else {
                requireActivity().makeToast(getString(R.string.unknown_error))
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            LoaderOverlayProvider.setIsLoading(isLoading)
        }

        // Only Failure changes the UI, by showing the exception message on the email field, and a
        // null message clears it. Error leaves the field as it is.
        viewModel.forgotPasswordError.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultData.Error -> {
                }
                is ResultData.Failure -> {
                    binding.emailAddress.error = result.exception.message
                }
            }
        }
    }
}
