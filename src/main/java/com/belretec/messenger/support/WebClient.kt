package com.belretec.messenger.support

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref

/**
 * Written from WebViewFragment's call: the page's client. It shows the page's progress bar while a
 * page loads (pageStarted) and notes that a page finished with the cookies set (fetchedCookie).
 */
class WebClient(
    private val pageStarted: Ref.BooleanRef,
    private val fetchedCookie: Ref.BooleanRef,
    private val fragment: WebViewFragment
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStarted.element = true
        fragment.binding.actionView.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageStarted.element = false
        fetchedCookie.element = true
        fragment.binding.actionView.visibility = View.GONE
    }
}
