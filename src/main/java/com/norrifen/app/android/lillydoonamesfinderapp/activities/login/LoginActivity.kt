package com.norrifen.app.android.lillydoonamesfinderapp.activities.login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.belretec.messenger.support.ForgotPasswordFragment
import com.belretec.messenger.support.RegistrationFragment
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.saveUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel

// Written: the login screen that the splash (no valid token), the intro and
// BaseNavigationActivity.startLoginActivity open, missing from the tree. It shows the login form
// and logs in through LoginViewModel (from the graph); on success it keeps the user and opens home.
// Its sign-up text opens the registration (RegistrationFragment, as the other version's
// LoginFragment opens it; also at once when started with "register"), its forgot-password text
// ForgotPasswordFragment; a registration keeps the user (RegistrationFragment) and opens home.
// (support/LoginFragment belongs to another version of LoginViewModel and stays out.)
class LoginActivity : BaseNavigationActivity() {
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val email = findViewById<EditText>(R.id.emailEditText)
        val password = findViewById<EditText>(R.id.passwordEditText)
        findViewById<Button>(R.id.continueButton).setOnClickListener {
            viewModel.login(this, email.text.toString(), password.text.toString())
        }
        viewModel.loginError.observe(this) { findViewById<TextView>(R.id.loginErrorText).text = it.peekContent() }
        viewModel.loginSuccess.observe(this) { user ->
            saveUserProfile(user as CurrentUserData)
            onRegistrationSuccess()
        }
        findViewById<TextView>(R.id.signupText).setOnClickListener { open(RegistrationFragment()) }
        findViewById<TextView>(R.id.forgotPasswordText).setOnClickListener { open(ForgotPasswordFragment()) }
        if (savedInstanceState == null && intent.getBooleanExtra("register", false)) open(RegistrationFragment())
    }

    private fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(R.id.loginContainer, fragment).addToBackStack(null).commit()
    }

    /** The user (kept by the login or the registration) goes on to home. */
    fun onRegistrationSuccess() {
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
