package com.belretec.messenger.support

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.norrifen.app.android.lillydoonamesfinderapp.R
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import zendesk.chat.R as ChatR

/**
 * The context is held weakly, so once it is collected getPreferences returns null. Until
 * contextRef and cache are assigned, reads return null and writes skip the cache.
 */
object PreferenceStore {
    var contextRef: WeakReference<Context>? = null
    var cache: ConcurrentHashMap<String, Any>? = null

    fun getPreferences(): SharedPreferences? {
        return contextRef?.get()?.getSharedPreferences("norrifenSharedPreferences", Context.MODE_PRIVATE)
    }

    fun getPref(defValue: Any, tag: String): Any? {
        // A cached value wins even when its type differs from defValue's type. The stored
        // preference is not read in that case.
        cache?.get(tag)?.apply { return this }

        // The runtime type of defValue picks the typed getter. Any other type throws
        // UnsupportedOperationException, and a missing context yields null.
        val value = getPreferences()?.let { preferences ->
            when (defValue) {
                is String -> preferences.getString(tag, defValue) as Any
                is Int -> preferences.getInt(tag, defValue)
                is Long -> preferences.getLong(tag, defValue)
                is Float -> preferences.getFloat(tag, defValue)
                is Boolean -> preferences.getBoolean(tag, defValue)
                else -> throw UnsupportedOperationException("Type is not supported")
            }
        }

        // Only non-null results are cached, so a vanished context does not cache anything.
        value?.apply { cache?.put(tag, this) }

        return value
    }

    fun putPref(value: Any, tag: String) {
        // The cache is updated before the write is scheduled, so an immediate getPref already sees
        // the new value.
        cache?.put(tag, value)
        // The write itself runs on the scheduler; the cache is updated right away.
        val action = PreferenceWriteTask(tag, 1, value)
        val completable = ActionCompletable(0, action)
        val scheduler = WorkSchedulers.background
        NullChecks.requireNonNull(scheduler, "scheduler is null")
        val observer = DisposableSlot(0)
        try {
            val task = SubscribeOnTask(observer, completable)
            observer.onSubscribe(task)
            val handle = scheduler.schedule(task)
            SlotOps.replace(task.slot, handle)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            ErrorHooks.onError(e)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
    }

    fun removePref(tag: String) {
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            editor.remove(tag)
            // apply() changes the in-memory preferences at once and writes to disk asynchronously.
            editor.apply()
        }
    }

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
            attrs, PreferenceStore.overlayAttrs, defStyleAttr, defStyleRes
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
                val themeAttrs = baseContext.obtainStyledAttributes(attrs, PreferenceStore.themeAttrs)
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

    /**
     * Every required child is looked up, and a missing one throws NullPointerException naming its
     * resource. The guideline is only checked for presence, not kept.
     */
    fun createViewHolder(parent: ViewGroup, contentWallClickListener: ContentWallItemListener): ContentWallViewHolder {
        val view = ViewInflation.inflate(parent, R.layout.feature_link_item, parent, false)
        val id = R.id.button
        val button = ViewLookup.findChildViewById(view, id) as Button?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = R.id.guide_vertical
        ViewLookup.findChildViewById(view, id2) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = ChatR.id.image
        val image = ViewLookup.findChildViewById(view, id3) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.iv_icon
        val icon = ViewLookup.findChildViewById(view, id4) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = R.id.tv_subtitle
        val subtitle = ViewLookup.findChildViewById(view, id5) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        val id6 = R.id.tv_title
        val title = ViewLookup.findChildViewById(view, id6) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id6)}")
        val id7 = R.id.view_color

        return ContentWallViewHolder(
            LayoutBinding2(
                view as ConstraintLayout,
                button,
                image,
                icon,
                subtitle,
                title,
                ViewLookup.findChildViewById(view, id7) as View?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id7)}"),
                2
            ),
            contentWallClickListener
        )
    }
}
