package com.belretec.messenger.support

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 * Written from its callers: shows a screen's message (a title and a text, either may be empty) in
 * a snackbar on the given view, coloured by the message's type. A given action runs when the
 * snackbar is tapped, which also closes it. show, showSnackbar, showMessage and
 * showSnackbarWithFlags are the names the callers use for it; the forms with a trailing Int take
 * the compiled default-argument mask that the Java callers pass, and leave it unread.
 */
object SnackbarHelper {

    @JvmStatic
    @JvmOverloads
    fun show(
        context: Context?,
        view: View,
        title: String?,
        message: String?,
        type: MessageType,
        action: Function0<Unit>? = null,
    ) {
        val text = listOfNotNull(title, message).filter { it.isNotEmpty() }.joinToString("\n")
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context ?: view.context, type.colorRes))
        if (action != null) {
            snackbar.view.setOnClickListener {
                action.invoke()
                snackbar.dismiss()
            }
        }
        snackbar.show()
    }

    @JvmStatic
    fun show(context: Context?, view: View, title: String?, message: String?, type: MessageType, action: Function0<Unit>?, defaults: Int) =
        show(context, view, title, message, type, action)

    @JvmStatic
    @JvmOverloads
    fun showSnackbar(context: Context?, view: View, title: String?, message: String?, type: MessageType, action: Function0<Unit>? = null) =
        show(context, view, title, message, type, action)

    @JvmStatic
    fun showSnackbar(context: Context?, view: View, title: String?, message: String?, type: MessageType, action: Function0<Unit>?, defaults: Int) =
        show(context, view, title, message, type, action)

    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context?, view: View, title: String?, message: String?, type: MessageType, action: Function0<Unit>? = null) =
        show(context, view, title, message, type, action)

    @JvmStatic
    fun showMessage(context: Context?, view: View, title: String?, message: String?, type: MessageType, action: Function0<Unit>?, defaults: Int) =
        show(context, view, title, message, type, action)

    @JvmStatic
    fun showSnackbarWithFlags(context: Context?, view: View, title: String?, message: String?, type: MessageType, action: Function0<Unit>?, defaults: Int) =
        show(context, view, title, message, type, action)
}
