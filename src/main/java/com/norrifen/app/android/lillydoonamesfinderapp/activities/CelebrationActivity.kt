package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belretec.messenger.support.CelebrationAnimatorListener
import com.belretec.messenger.support.CelebrationBinding

// Written (not in the first commit): the celebration of a name match. The names game (ViewModelObserver's
// case 3) starts it with the matched name under "name". The name fades in; when it is in,
// CelebrationAnimatorListener (variant 1) shows the animation (a placeholder image). The button leads back
// to the game.
class CelebrationActivity : AppCompatActivity() {

    lateinit var binding: CelebrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CelebrationBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.matchedName.text = intent.getStringExtra("name")
        binding.keepSwiping.setOnClickListener { finish() }
        ObjectAnimator.ofFloat(binding.matchedName, View.ALPHA, 0f, 1f).apply {
            duration = 600L
            addListener(CelebrationAnimatorListener(1, this@CelebrationActivity))
            start()
        }
    }
}
