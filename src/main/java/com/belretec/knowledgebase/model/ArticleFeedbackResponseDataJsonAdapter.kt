/*
 * Converts between ArticleFeedbackResponseData and a JSON object with one articleFeedback member,
 * and hands the nested value to the adapter Moshi supplies for AsyncResult. fromJson reads every
 * name in the object, keeps the articleFeedback value and discards the rest. It builds the result
 * only if that member was present and not null. toJson writes the same single member back.
 */
package com.belretec.knowledgebase.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.internal.Util

public class ArticleFeedbackResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleFeedbackResponseData>() {
    /**
     * Index 0 of these options is the articleFeedback branch in fromJson, and any other name
     * selects -1.
     */
    public final val options: JsonReader.Options = JsonReader.Options.of("articleFeedback")

    public final val articleFeedbackAdapter: JsonAdapter<AsyncResult> = moshi.adapter(AsyncResult::class.java, emptySet(), "articleFeedback")

    override fun toString(): String = buildAdapterName(49, "ArticleFeedbackResponseData")

    public override fun fromJson(reader: JsonReader): ArticleFeedbackResponseData {
        reader.beginObject()
        var articleFeedback: AsyncResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated articleFeedback key overwrites the earlier value, and an explicit
                // JSON null throws at once.
                0 ->
                        articleFeedback = articleFeedbackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleFeedback", "articleFeedback", reader)
            }
        }
        reader.endObject()
        return ArticleFeedbackResponseData(
                articleFeedback = articleFeedback ?: throw Util.missingProperty("articleFeedback", "articleFeedback", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ArticleFeedbackResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleFeedback")
        articleFeedbackAdapter.toJson(writer, value.articleFeedback)
        writer.endObject()
    }
}
