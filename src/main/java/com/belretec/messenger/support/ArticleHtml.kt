package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BlockContent

import java.util.Locale

object ArticleHtml {
    val NO_THREAD_ELEMENTS = NamedSymbol("NO_THREAD_ELEMENTS", 3)

    /**
     * Wraps only when url is non-null, e.g. "Hi".mayTarget("x") gives <a href="x">Hi</a>.
     */
    fun String.mayTarget(url: String?): String =
        url?.let { "<a href=\"$it\">$this</a>" } ?: this

    fun blocksToHtml(list: ArrayList<BlockContent>): String {
        var out = ""
        list.forEach { obj ->
            val html = when {
                // Bold is checked first, so a block that is both bold and italic gets only <b>. A
                // null text renders as "null" inside the tags.
                obj.is_bold == true -> "<b>${obj.text?.mayTarget(obj.url)}</b>"
                obj.is_italic == true -> "<i>${obj.text?.mayTarget(obj.url)}</i>"
                obj.type == "paragraph" -> blocksToHtml(obj.content ?: arrayListOf())
                // Children are uppercased in the default locale, and the trailing "\n\n" becomes
                // <br><br>.
                obj.type == "heading" -> {
                    var html = ""
                    (obj.content ?: arrayListOf()).forEach {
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
                            // Each child of each item becomes its own <li>.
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
        // Newlines are converted after all blocks are joined, including those from nested calls.
        return out.replace("\n", "<br>")
    }

    fun restoreThreadState(context: ExecutionContext, oldState: Any?) {
        // Sentinel returned by updateThreadState when the context holds no elements.
        if (oldState === NO_THREAD_ELEMENTS) return
        // A non-snapshot state belongs to the single element found in the context.
        if (oldState !is ThreadStateSnapshot) {
            val element = context.fold(null, ContextFolds.findElement) as ThreadElement
            element.restore(context, oldState)
            return
        }
        // Elements are restored in the reverse order of their update
        val elements = oldState.elements
        for (i in elements.size - 1 downTo 0) {
            elements[i]!!.restore(context, oldState.values[i])
        }
    }

    /**
     * True with no previous hint or when an access hint follows an initial one. An initial hint
     * never replaces an access hint. Otherwise true on changed offsets or a shorter distance.
     */
    fun LoadHint.shouldReplace(previous: LoadHint?, loadType: LoadType): Boolean =
        previous == null ||
            (previous is InitialLoadHint && this is AccessLoadHint) ||
            (!(this is InitialLoadHint && previous is AccessLoadHint) &&
                (startOffset != previous.startOffset || endOffset != previous.endOffset ||
                    previous.distance(loadType) > distance(loadType)))

    fun threadElementCount(context: ExecutionContext): Any =
        context.fold(0, ElementCounter.countElements)!!

    fun updateThreadState(context: ExecutionContext, countOrElement: Any?): Any? {
        val value = countOrElement ?: threadElementCount(context)
        // Identity works here because boxed 0 is taken from the Integer cache.
        return if (value === 0) {
            NO_THREAD_ELEMENTS
        } else if (value is Int) {
            context.fold(ThreadStateSnapshot(value, context), ContextFolds.updateState)
        } else {
            (value as ThreadElement).update(context)
        }
    }
}
