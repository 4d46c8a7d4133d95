/*
 * Converts JSON objects to and from Category. fromJson collects id, title and slug as required
 * strings and featuredImageUrl as a nullable one, using a bit mask to note whether
 * featuredImageUrl was present. When it was present, the primary constructor is called. Otherwise
 * the synthetic defaults constructor is looked up once, kept in constructorRef, and invoked with
 * the mask so Kotlin fills in the default. toJson writes the four keys in declaration order.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    private val options = Options.of("id", "title", "slug", "featuredImageUrl")

    /**
     * Shared by id, title and slug; it returns null only for a JSON null, which each caller turns
     * into an unexpected-null error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the same String lookup as above, but here a JSON null is accepted and stored.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "featuredImageUrl")

    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var title: String? = null
        var slug: String? = null
        var featuredImageUrl: String? = null
        // All bits set means every defaulted parameter still takes its default; only bit 3, for
        // featuredImageUrl at parameter position 3, is ever cleared in this method.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    slug = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("slug", "slug", reader)
                }

                3 -> {
                    featuredImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffff7 is -1 with bit 3 cleared, meaning featuredImageUrl was seen, so no default is
        // needed and the ordinary constructor is enough.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Category(
                id = id
                        ?: throw Util.missingProperty("id", "id", reader),
                title = title
                        ?: throw Util.missingProperty("title", "title", reader),
                slug = slug
                        ?: throw Util.missingProperty("slug", "slug", reader),
                featuredImageUrl = featuredImageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    Category::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        this@CategoryJsonAdapter.constructorRef = this
                    }

            // Required fields are still checked here, so {"id":"1","title":"t"} throws for slug
            // while the arguments are evaluated, before newInstance runs.
            localConstructor.newInstance(id
                    ?: throw Util.missingProperty("id", "id", reader), title
                    ?: throw Util.missingProperty("title", "title", reader), slug
                    ?: throw Util.missingProperty("slug", "slug", reader), featuredImageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("featuredImageUrl")
        nullableStringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(30, "Category")
}
