package com.belretec.messenger.support

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.airbnb.lottie.LottieAnimationView

// Written: the intro pages' names (IntroPageFragment, layout fragment_intro).

/** The intro page's views (the tree's LayoutBinding name is a settings form's, with other views). */
class IntroPageBinding(
    val root: RelativeLayout,
    val animationView: LottieAnimationView,
    val buttonHolder: RelativeLayout,
    val description: TextView,
    val loginButton: Button,
    val title: TextView,
)

/**
 * The intro's shared state (the activity's): the page shown, as IntroPageChangeListener (out) sets it
 * (a OneShot of the step), and the last page's login tap, for the host to open the login.
 */
class IntroViewModel : ViewModel() {
    val currentPage = MutableLiveData<OneShot>()
    val loginClicked = MutableLiveData<Event<Boolean>>()

    fun onLoginClicked() {
        loginClicked.value = Event(true)
    }
}

/** Each page's watch on the page shown: its own step plays its animation, another step stops it. */
class IntroStepObserver(private val step: Int, private val fragment: IntroPageFragment) : Observer<OneShot> {
    override fun onChanged(value: OneShot) {
        val animation = fragment.binding.animationView
        if (value.value == step) animation.playAnimation() else animation.pauseAnimation()
    }
}
