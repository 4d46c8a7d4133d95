/*
 * Extension helpers for views: hiding the soft keyboard, dimming a button along with disabling it,
 * adding a required label to a TextView, and setting text from plain or HTML content with tappable
 * links. collectInnerClasses walks the items listed for a scope and adds the Zq items that pass a
 * qG.p check against baseClass to a set. It can recurse into each candidate's r0(). The helpers
 * share no state; each works only on its receiver and arguments.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity
import com.norrifen.app.android.lillydoonamesfinderapp.notificaition.FirebaseInstanceService
import kotlinx.coroutines.runBlocking
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

fun View.hideKeyboard() {
    // Uses the root view's window token, and falls back to the activity's decor view only when
    // that token is null.
    val token = rootView?.windowToken ?: (context as? Activity)?.window?.decorView?.windowToken
    // Nothing happens when context is null.
    context?.let {
        (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }
}

@Suppress("unused")
fun Button.setButtonEnabled(isEnabled: Boolean) {
    // A disabled button stays visible at 10% opacity.
    val alpha: Float = if (isEnabled) 1f else 0.1f
    this.alpha = alpha
    this.isEnabled = isEnabled
}

@Suppress("unused")
fun TextView.appendRequiredLabel() {
    // The current text is the format argument, so each call wraps the text again, and two calls
    // add the label twice.
    text = context.getString(R.string.dixa_required_label, text)
}

@Suppress("DEPRECATION", "unused")
fun TextView.setFormattedText(content: String, contentType: String?) {
    when (contentType) {
        "text/plain" -> {
            text = content
        }
        "text/html" -> {
            // Cleared so that setText does not run the TextView's own linkify over the spans built
            // here.
            autoLinkMask = 0
            val spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val result = SpannableString(spanned)
            // With a nonzero mask, Linkify.addLinks removes the URLSpans already on result,
            // including the anchors copied from spanned, so the loop below adds them back.
            Linkify.addLinks(result, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES or Linkify.MAP_ADDRESSES)
            // Make sure we have the link to open
            if (content.contains("<a href=")) {
                val urlSpanList: Array<URLSpan> = spanned.getSpans(0, content.length, URLSpan::class.java)
                for (span in urlSpanList) {
                    val url = if (span.url.startsWith("http") || span.url.startsWith("mailto:", true) || span.url.startsWith("tel:", true)) span else URLSpan("http://" + span.url)
                    result.setSpan(url, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0)
                }
            }
            // trimEnd drops trailing whitespace, such as the line breaks fromHtml leaves after
            // block tags; LinkMovementMethod makes the spans react to taps.
            text = result.trimEnd()
            movementMethod = LinkMovementMethod.getInstance()
        }
        else -> {
            // A null contentType also ends up here and is shown as plain text after the log line.
            DebugLogger.d("${contentType}TextView.formatText unsupported contentType ")
            text = content
        }
    }
}

fun collectInnerClasses(baseClass: Zq, collectedClasses: LinkedHashSet<Zq>, scope: Lq0, transitive: Boolean) {
    for (descriptor in zg1.j(scope, dG.o, 2)) {
        if (descriptor !is Zq) {
            continue
        }
        // When h0() is true, the item is looked up again by name with scope.g. A Zq result is used
        // as it is, a Zf1 result goes through VG.b1(), and any other result drops the item.
        val candidate = if (!descriptor.h0()) descriptor else scope.g(descriptor.name, Tx0.WHEN_GET_ALL_DESCRIPTORS).let {
            when (it) {
                is Zq -> it
                is Zf1 -> (it as VG).b1()
                else -> null
            }
        }

        candidate?.run {
            for (supertype in F().a()) {
                // break stops at the first matching element of F().a(), and the LinkedHashSet
                // keeps each candidate once, in the order it was first found.
                if (qG.p(supertype, baseClass.a())) {
                    collectedClasses.add(this)
                    break
                }
            }

            // Recursion into r0() runs for every candidate, matched or not, with the same
            // baseClass and set.
            if (transitive) {
                collectInnerClasses(baseClass, collectedClasses, r0(), transitive)
            }
        }
    }
}

// showNotification moved to PushNotifications.kt (with the push service it serves).
