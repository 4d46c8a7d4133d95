/*
 * Turns a list of content blocks into an HTML string. Bold and italic flags are checked before the
 * block type. Paragraphs recurse into their children, and headings become uppercase bold children
 * followed by a blank line. Bullet lists become one li element per item child. Anything else is
 * the block's text, linked when it has a url. Each call, including nested ones, ends by replacing
 * newlines with br tags.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BlockContent

import java.util.Locale

object ArticleHtml {
    /**
     * Returns the receiver unchanged when url is null; otherwise it wraps the receiver in an
     * anchor, inserting both strings exactly as given.
     */
    fun String.mayTarget(url: String?): String =
        url?.let { "<a href=\"$it\">$this</a>" } ?: this

    fun blocksToHtml(list: ArrayList<BlockContent>): String {
        var out = ""
        list.forEach { obj ->
            val html = when {
                // Bold wins over italic, so a block with both flags set gets only the b tag.
                obj.is_bold == true -> "<b>${obj.text?.mayTarget(obj.url)}</b>"
                obj.is_italic == true -> "<i>${obj.text?.mayTarget(obj.url)}</i>"
                // The nested call has already turned its own newlines into br tags before they are
                // added here.
                obj.type == "paragraph" -> blocksToHtml(obj.content ?: arrayListOf())
                obj.type == "heading" -> {
                    var html = ""
                    (obj.content ?: arrayListOf()).forEach {
                        // Child texts are joined with no separator, each in its own b tag. For
                        // example, children "my" and "title" give <b>MY</b><b>TITLE</b> followed
                        // by two newlines.
                        html += "<b>${it.text?.uppercase(Locale.getDefault())}</b>"
                    }
                    "$html\n\n"
                }
                obj.type == "bullet_list" -> {
                    var html = ""
                    val list = obj.items
                    list?.forEach { item ->
                        var itemHtml = ""
                        (item.content ?: arrayListOf()).forEach {
                            // The li elements are added without any ul wrapper, and an item with
                            // no content adds nothing.
                            itemHtml += "<li>${it.text}</li>"
                        }
                        html += itemHtml
                    }
                    html
                }
                else -> obj.text?.mayTarget(obj.url)
            }
            out += html
        }
        // For example, a heading that produces "<b>A</b>\n\n" comes out as "<b>A</b><br><br>".
        return out.replace("\n", "<br>")
    }
}
