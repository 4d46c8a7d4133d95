package com.belretec.messenger.support

/** Written from WebViewFragment's call: the toolbar's right action (kind 0) closes the page's screen. */
class WebViewFragmentAction(private val fragment: WebViewFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) fragment.requireActivity().finish()
    }
}
