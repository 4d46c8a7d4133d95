/*
 * Fills the home-screen widget views for every placed PregnancyWidgetProvider instance and asks
 * that provider to refresh. updateWidgetContent builds one RemoteViews from a ContentSlide, loads
 * the slide image, rasterising SVG addresses through renderSvg, and then pushes the views to each
 * widget id with a click broadcast and a description block that depends on size.
 * requestWidgetUpdate sends the provider an update broadcast, and isNotContinuationByte classifies
 * UTF-8 bytes. Image loading blocks the calling thread, so updateWidgetContent must run off the
 * main thread.
 */
package com.belretec.messenger.support

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BlockContent
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentSlide
import com.squareup.picasso.Picasso
import androidx.core.text.HtmlCompat

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object WidgetUtils {

    /**
     * Rasterises into a fixed 300 by 300 ARGB bitmap. The root element's width and height are
     * overwritten to 300 so the drawing fills the canvas, and the viewport covers the whole
     * canvas. A missing root, or any parse or draw exception, is printed and returns null.
     */
    @JvmStatic
    fun renderSvg(inputStream: InputStream): Bitmap? {
        try {
            val document = SvgDocument.fromInputStream(inputStream)
            val createBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap)
            val f = 300f
            val root = document.root ?: throw IllegalArgumentException("SVG document is empty")
            root.width = SvgLength(f)
            val root2 = document.root ?: throw IllegalArgumentException("SVG document is empty")
            root2.height = SvgLength(f)
            val options = RenderOptions(20)
            options.viewPort = SvgBox(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
            SvgRenderer(canvas).render(document, options)
            return createBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * A single RemoteViews is filled on the first pass and reused for every widget id, so every id
     * receives the same text and image. Only the description block's visibility is recalculated
     * for each id.
     */
    @JvmStatic
    @Throws(IOException::class)
    suspend fun updateWidgetContent(contentSlide: ContentSlide?, context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, PregnancyWidgetProvider::class.java)
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_pregnancy)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        for (i in appWidgetIds) {
            // A null slide, or a null or empty title, only shows the no-information view, and no
            // text, image or description is set.
            if (contentSlide != null) {
                val title = contentSlide.title ?: ""
                if (title.length > 0) {
                    remoteViews.setViewVisibility(R.id.tv_no_information, View.GONE)
                    remoteViews.setTextViewText(R.id.tv_trimester, contentSlide.subtitle)
                    remoteViews.setViewVisibility(R.id.tv_trimester, if (!TextUtils.isEmpty(contentSlide.subtitle)) View.VISIBLE else View.GONE)
                    remoteViews.setViewVisibility(R.id.iv_loading_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.iv_loading, View.GONE)
                    remoteViews.setTextViewText(R.id.tv_week, contentSlide.title)
                    remoteViews.setViewVisibility(R.id.tv_week, if (!TextUtils.isEmpty(contentSlide.title)) View.VISIBLE else View.GONE)
                    val content = contentSlide.content
                    // The match on "paragraph" is case-sensitive, and a null content compares as
                    // false, so the description is set only for that exact block type.
                    if (content?.type.equals("paragraph", ignoreCase = false)) {
                        val content2 = contentSlide.content
                        val content3: ArrayList<BlockContent> = content2?.content ?: ArrayList()
                        // A null block list becomes an empty list before ArticleHtml.blocksToHtml,
                        // and flag 0 parses the HTML in legacy mode.
                        val fromHtml = HtmlCompat.fromHtml(ArticleHtml.blocksToHtml(content3), 0)
                        remoteViews.setTextViewText(R.id.tv_description, fromHtml)
                        remoteViews.setViewVisibility(R.id.tv_description, if (!TextUtils.isEmpty(fromHtml)) View.VISIBLE else View.GONE)
                    }
                    val imageUrl = contentSlide.image_url ?: ""
                    // SVG images are downloaded and rendered here; other formats are loaded through Picasso.
                    if (imageUrl.endsWith(".svg", ignoreCase = false)) {
                        val svgUrl = contentSlide.image_url
                        if (svgUrl != null) {
                            // suspendCoroutine runs this block at once on the calling thread, so
                            // the download and rendering happen synchronously. Each path resumes
                            // exactly once, with the bitmap or with null after a failure, and a
                            // null result sets no image.
                            val bitmapRenderSvg = suspendCoroutine<Bitmap?> { continuation ->
                                try {
                                    val connection = URL(svgUrl).openConnection() as HttpURLConnection
                                    connection.doInput = true
                                    connection.connect()
                                    val inputStream = connection.inputStream
                                    val bitmap = renderSvg(inputStream)
                                    inputStream.close()
                                    continuation.resume(bitmap)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    continuation.resume(null)
                                }
                            }
                            if (bitmapRenderSvg != null) {
                                remoteViews.setImageViewBitmap(R.id.iv_pregnancy_state, bitmapRenderSvg)
                            }
                        }
                    } else {
                        // Picasso's get() loads synchronously and throws if called on the main
                        // thread, and its IOException propagates out of this method.
                        val bitmap: Bitmap? = Picasso.get().load(contentSlide.image_url).get()
                        if (bitmap != null) {
                            remoteViews.setImageViewBitmap(R.id.iv_pregnancy_state, bitmap)
                        }
                    }
                } else {
                    remoteViews.setViewVisibility(R.id.tv_no_information, View.VISIBLE)
                }
            } else {
                remoteViews.setViewVisibility(R.id.tv_no_information, View.VISIBLE)
            }
            val intent = Intent(context, PregnancyWidgetProvider::class.java)
            intent.putExtra("OPEN_APP", true)
            intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
            // Request code 0 with FLAG_UPDATE_CURRENT gives every instance one shared
            // PendingIntent whose OPEN_APP extra is refreshed on each call.
            remoteViews.setOnClickPendingIntent(R.id.root, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(i)
            val minWidth = appWidgetOptions.getInt("appWidgetMinWidth")
            val minHeight = appWidgetOptions.getInt("appWidgetMinHeight")
            // Both minimums must be strictly above the limits: 250 by 120 shows the description,
            // but 200 by 120 hides it.
            remoteViews.setViewVisibility(R.id.lyt_description, if (minWidth > 200 && minHeight > 100) View.VISIBLE else View.GONE)
            appWidgetManager.updateAppWidget(i, remoteViews)
        }
    }

    /**
     * Sends the same update action as the widget tap, flagged UPDATE_WIDGET instead of OPEN_APP
     * and with no widget ids attached.
     */
    @JvmStatic
    fun requestWidgetUpdate(context: Context) {
        val intent = Intent(context, PregnancyWidgetProvider::class.java)
        intent.putExtra("UPDATE_WIDGET", true)
        intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
        context.sendBroadcast(intent)
    }

    /**
     * Bytes are signed, so -128 through -65 are 0x80 through 0xBF, the UTF-8 continuation range,
     * and anything above that returns true.
     */
    @JvmStatic
    fun isNotContinuationByte(b: Byte): Boolean {
        return b > -65
    }
}
