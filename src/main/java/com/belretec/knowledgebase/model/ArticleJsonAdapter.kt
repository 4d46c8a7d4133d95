/*
 * Converts between Article and a JSON object with id, title, lastPublishedAt, slug, pinned, tags
 * and summary. fromJson collects each field into a nullable local. The first five fields are
 * required, while tags and summary are optional and mask0 records which of them were seen. When
 * both were seen it calls the Article constructor directly. Otherwise it calls a cached reflective
 * constructor that takes the mask, so Kotlin's parameter defaults fill in the missing fields.
 * toJson writes all seven members in a fixed order.
 */
package com.belretec.knowledgebase.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
    public final val options: JsonReader.Options = JsonReader.Options.of("id", "title", "lastPublishedAt", "slug", "pinned", "tags", "summary")

    /**
     * Shared by id, title and slug, which are all non-null strings.
     */
    public final val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested with the primitive long class, which matches the primitive parameter type used for
     * lastPublishedAt in the reflective constructor lookup.
     */
    public final val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "lastPublishedAt")

    public final val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "pinned")

    public final val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    public final val summaryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "summary")

    /**
     * Caches the Article constructor found by reflection. It is volatile so other threads see it
     * once it is set, and a race at worst repeats the lookup.
     */
    @Volatile
    public var constructorRef: Constructor<Article>? = null

    override fun toString(): String = buildAdapterName(29, "Article")

    public override fun fromJson(reader: JsonReader): Article {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var lastPublishedAt: Long? = null
        var slug: String? = null
        var pinned: Boolean? = null
        var tags: List<String>? = null
        var summary: String? = null
        // Every bit starts set. Bit 5 (0x20) is cleared when tags is read and bit 6 (0x40) when
        // summary is read, even if the value read is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For the required fields a JSON null throws immediately, and a later duplicate
                // key overwrites an earlier value.
                0 ->
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                        title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 ->
                        lastPublishedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", reader)
                3 ->
                        slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                4 ->
                        pinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned", "pinned", reader)
                // An explicit null for tags is stored as it is and still clears the bit, so the
                // default is not applied.
                5 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    summary = summaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -97 is -1 with bits 0x20 and 0x40 cleared, which means both optional fields were
        // present. For example, seeing only tags leaves mask0 at -33, which takes the reflective
        // branch.
        if (mask0 == -97) {
            // All parameters with defaults are set, invoke the constructor directly
            return Article(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    lastPublishedAt = lastPublishedAt ?: throw Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader),
                    slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                    pinned = pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                    tags = tags,
                    summary = summary
            )
        } else {
            // The parameter list mirrors Article's seven properties, followed by the int mask and
            // the default-constructor marker that Kotlin adds to constructors with default
            // arguments.
            @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
                    Article::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell this constructor which parameters to replace with their
            // declared defaults. With -33, bit 6 is set, so summary gets its default while tags
            // keeps the value read.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    lastPublishedAt ?: throw Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader),
                    slug ?: throw Util.missingProperty("slug", "slug", reader),
                    pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                    tags,
                    summary,
                    mask0,
                    //DefaultConstructorMarker
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: Article?) {
        // Null values are rejected, so wrap the adapter with nullSafe() to serialize null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("lastPublishedAt")
        longAdapter.toJson(writer, value.lastPublishedAt)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("pinned")
        booleanAdapter.toJson(writer, value.pinned)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("summary")
        summaryAdapter.toJson(writer, value.summary)
        writer.endObject()
    }
}
