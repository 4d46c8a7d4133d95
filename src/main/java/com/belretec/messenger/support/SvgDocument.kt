package com.belretec.messenger.support

import android.graphics.Canvas
import com.caverock.androidsvg.SVG
import java.io.InputStream

/*
 * Written for WidgetUtils.renderSvg (not in the first commit): the project's names for AndroidSVG
 * (com.caverock.androidsvg), whose document root, lengths and renderer are not public. Setting the
 * root's width or height sets the document's size; SvgRenderer renders through SVG.renderToCanvas.
 */
class SvgDocument private constructor(val svg: SVG) {

    val root: SvgRoot? = SvgRoot(svg)

    companion object {
        @JvmStatic
        fun fromInputStream(inputStream: InputStream): SvgDocument = SvgDocument(SVG.getFromInputStream(inputStream))
    }
}

class SvgRoot(private val svg: SVG) {
    var width: SvgLength? = null
        set(value) {
            field = value
            if (value != null) svg.setDocumentWidth(value.value)
        }
    var height: SvgLength? = null
        set(value) {
            field = value
            if (value != null) svg.setDocumentHeight(value.value)
        }
}

class SvgLength(val value: Float)

class SvgBox(val minX: Float, val minY: Float, val width: Float, val height: Float)

/** The options' flags (20 at the call) are not read: AndroidSVG's own defaults stand. */
class RenderOptions(@Suppress("UNUSED_PARAMETER") flags: Int) {
    var viewPort: SvgBox? = null
}

class SvgRenderer(private val canvas: Canvas) {
    fun render(document: SvgDocument, options: RenderOptions) {
        val svgOptions = com.caverock.androidsvg.RenderOptions()
        options.viewPort?.let { svgOptions.viewPort(it.minX, it.minY, it.width, it.height) }
        document.svg.renderToCanvas(canvas, svgOptions)
    }
}
