package com.belretec.messenger.support

/** Written: Hilt's generated injector of WebViewFragment (it has no injected members); HiltFragmentVariant names it. */
interface WebViewFragment_GeneratedInjector
