package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity

// Written: the intro the splash opens on the first opening, missing from the tree. Its
// pager (IntroPageFragment, IntroPageChangeListener) waits on IntroViewModel and its bindings; until
// then it shows the intro's last page, whose login button opens the login screen.
class IntroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        findViewById<Button>(R.id.loginButton).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }
}
