package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The snackbar shown in [view]'s window whose text holds [showing], waited for. Snackbars take
 * turns app-wide: one still showing slides out before the next is added, which takes time on the
 * main looper's clock, so the clock moves on in small steps while the wait lasts (up to 20 s of real time).
 */
internal fun awaitSnackbar(view: View, showing: String = ""): Snackbar.SnackbarLayout {
    fun find(v: View): Snackbar.SnackbarLayout? = (v as? Snackbar.SnackbarLayout)?.takeIf { showing in it.text }
        ?: (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        find(view.rootView)?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    throw AssertionError("no snackbar shows \"$showing\"")
}

/** The snackbar's text (its title and message). */
internal val Snackbar.SnackbarLayout.text: String
    get() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
