package com.belretec.messenger.support

import android.content.Context
import android.util.AttributeSet
import com.norrifen.app.android.lillydoonamesfinderapp.R
import zendesk.chat.R as ChatR

// Moved here from PreferenceStore.kt, which they don't belong to and which builds without them:
// the wrapping of a view's context in its material theme overlay.
object ThemeOverlays {
    /**
     * Order matters: index 0 is read as the resolved theme and index 1 as the fallback.
     */
    val themeAttrs = intArrayOf(
        android.R.attr.theme, ChatR.attr.theme
    )

    val overlayAttrs = intArrayOf(
        R.attr.materialThemeOverlay
    )

    /**
     * Wraps [baseContext] in a [ThemeOverlayContext] when the XML attributes name a
     * material theme overlay, then applies the view's own theme attribute on top of it.
     */
    fun wrapWithTheme(
        baseContext: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ): Context {
        val overlayAttrs = baseContext.obtainStyledAttributes(
            attrs, ThemeOverlays.overlayAttrs, defStyleAttr, defStyleRes
        )
        // Zero means no overlay is set, and the base context is returned unchanged.
        val overlayStyle = overlayAttrs.getResourceId(0, 0)
        overlayAttrs.recycle()

        // Skips re-wrapping a context that already carries this exact overlay.
        if (baseContext is ThemeOverlayContext && baseContext.themeResId == overlayStyle) {
            return baseContext
        }

        return if (overlayStyle != 0) {
            ThemeOverlayContext(baseContext, overlayStyle).also { wrapped ->
                val themeAttrs = baseContext.obtainStyledAttributes(attrs, ThemeOverlays.themeAttrs)
                val resolvedTheme = themeAttrs.getResourceId(0, 0)
                val defaultTheme = themeAttrs.getResourceId(1, 0)
                themeAttrs.recycle()

                // android:theme takes precedence over the second attribute. If both are zero, only
                // the overlay applies.
                val themeId = if (resolvedTheme != 0) resolvedTheme else defaultTheme
                if (themeId != 0) {
                    // The view's own theme attribute takes precedence over the overlay.
                    wrapped.theme.applyStyle(themeId, true)
                }
            }
        } else {
            baseContext
        }
    }
}
