/*
 * Converts JSON objects to and from CategoryAllOf. fromJson records in a bit mask whether
 * featuredImageUrl appeared. If it did, the class constructor is called directly. If not, Kotlin's
 * synthetic defaults constructor is found by reflection, cached in constructorRef, and told
 * through the mask to use the declared default. toJson writes slug and then featuredImageUrl.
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

class CategoryAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryAllOf>() {

    private val options = Options.of("slug", "featuredImageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "featuredImageUrl")

    @Volatile
    private var constructorRef: Constructor<CategoryAllOf>? = null

    override fun fromJson(reader: JsonReader): CategoryAllOf {
        var slug: String? = null
        var featuredImageUrl: String? = null
        // Starts with every bit set; a set bit tells the defaults constructor to use the default
        // for the parameter at that position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slug = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("slug", "slug", reader)
                }

                1 -> {
                    featuredImageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the position of featuredImageUrl, even when the JSON value is
                    // null, so an explicit null counts as supplied rather than defaulted.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"slug":"a","featuredImageUrl":null} leaves 0xfffffffd and takes the direct
        // call, while {"slug":"a"} leaves -1 and goes down the reflective path.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CategoryAllOf(
                slug = slug
                        ?: throw Util.missingProperty("slug", "slug", reader),
                featuredImageUrl = featuredImageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    CategoryAllOf::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        this@CategoryAllOfJsonAdapter.constructorRef = this
                    }

            localConstructor.newInstance(slug
                    ?: throw Util.missingProperty("slug", "slug", reader), featuredImageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryAllOf?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("featuredImageUrl")
        nullableStringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(35, "CategoryAllOf")
}
