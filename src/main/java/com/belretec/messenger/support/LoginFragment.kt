/*
 * Builds the login screen from fragment_login and wires its controls once the activity exists. The
 * continue button runs both validators in the view model and calls login only when both pass.
 * Field errors reach the inputs only after that flag has been set on the view model. Sign-up and
 * explore hand off to LoginActivity. The explore button is shown only when the activity's H is 4,
 * and the companion maps the same H values to a screen name.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.norrifen.app.android.lillydoonamesfinderapp.BuildConfig
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel

class LoginFragment : HiltFragmentBase8() {

    lateinit var binding: FragmentBinding;
    val analytics: ContentWallTracker = ContentWallTracker(2);
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without being attached. binding is lateinit and must be set here,
        // before onActivityCreated reads it.
        binding =
            FragmentBinding.bind(
                inflater.inflate(
                    R.layout.fragment_login,
                    container,
                    false
                )
            );
        return binding.scrollRoot
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        binding.signupText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Registration opens only in the two listed build flavours; in any other flavour
                // the tap does nothing.
                if (BuildConfig.FLAVOR.equals("exampleBrand") || BuildConfig.FLAVOR.equals("exampleBrandPharmacy")) {
                    (requireActivity() as LoginActivity).addFragment(RegisterFragment())
                }
            }
        })
        binding.continueButton.setOnClickListener {
            // Both results are held before the check, so the email validator still runs when the
            // password is invalid.
            val isPasswordValid = viewModel.validatePassword(binding.passwordEditText.text.toString())
            val isEmailValid = viewModel.validateEmail(binding.emailEditText.text.toString())
            if (isEmailValid && isPasswordValid) {
                // Set before login so the observers below start passing field errors to the
                // inputs.
                viewModel.isfromLoginPage = true
                viewModel.login(
                    binding.emailEditText.text.toString(),
                    binding.passwordEditText.text.toString()
                )
            }
        }
        binding.exploreButton.setOnClickListener {
            (requireActivity() as LoginActivity).continueExplore()
        }
        // Any H other than 4 hides the explore button and sets the explore text to the
        // explore-more string.
        if (((requireActivity() as LoginActivity).H != 4)) {
            binding.exploreButton.visibility = View.GONE;
            var text: String? = resources.getString(R.string.norrifen_app_login_explore_more);
            binding.exploreText.setText(text);
        } else {
            binding.exploreButton.visibility = View.VISIBLE;

        }
        // An error emitted while isfromLoginPage is still false is dropped, not shown later.
        viewModel.emailFieldError.observe(viewLifecycleOwner, Observer { error ->
            if (viewModel.isfromLoginPage)
                binding.email.error = error
        })

        viewModel.passwordFieldError.observe(viewLifecycleOwner, Observer { error ->
            if (viewModel.isfromLoginPage)
                binding.password.error = error
        })

        viewModel.loginError.observe(viewLifecycleOwner, Observer { error ->

        })

        viewModel.submitError.observe(viewLifecycleOwner, Observer { error ->

        })
        viewModel.nameFieldError.observe(viewLifecycleOwner, Observer { error ->


        })
    }

    companion object {
        @JvmStatic
        fun screenName(tm: LoginFragment): String {
            val activity = (tm.requireActivity() as? LoginActivity)
            // The safe call gives null when the host is not a LoginActivity, and that falls to the
            // empty string. Any H outside 1 to 4 does the same. requireActivity still throws if
            // the fragment is detached.
            return when (activity?.H){
                1->"customer care screen"
                2->"namesfinder screen"
                3->"trial pack screen"
                4->"initial login screen"
                else->""
            }
        }
    }
}
