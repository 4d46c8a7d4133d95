package com.belretec.messenger.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

/** Written from WebViewFragment's call: a download the page starts opens in the device's viewer. */
class DownloadListenerImpl(private val fragment: WebViewFragment) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this download; nothing to show.
        }
    }
}
