/*
 * Reads and writes CategoryWithRelation as a JSON object through Moshi. The field adapters are
 * taken from the Moshi instance once, in the constructor, and serve every later call. fromJson
 * walks the keys in any order and fills locals, recording each optional key it sees in a bit mask.
 * After the object closes, it calls the constructor directly if every optional key was present, or
 * otherwise uses the default-argument constructor cached in constructorRef. toJson writes the six
 * keys in a fixed order.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryWithRelationJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryWithRelation>() {

    /**
     * selectName returns the index of the matched name in this list, and the when branches below
     * rely on that order: 0 is id and 5 is subCategories, while -1 means no match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "slug",
        "featuredImageUrl",
        "parentCategory",
        "subCategories"
    )

    /**
     * Shared by id, title and slug, which are all read and written as non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val featuredImageUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "featuredImageUrl")

    private val parentCategoryAdapter: JsonAdapter<Category?> =
        moshi.adapter(Category::class.java, emptySet(), "parentCategory")

    private val subCategoriesAdapter: JsonAdapter<List<Category>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Category::class.java),
        emptySet(),
        "subCategories"
    )

    /**
     * Looked up on the first read that lacks an optional key, then reused; two threads may both do
     * the lookup, and either stored result works.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryWithRelation>? = null

    @Suppress("LongMethod")

    override fun fromJson(reader: JsonReader): CategoryWithRelation {
        var id: String? = null
        var title: String? = null
        var slug: String? = null
        var featuredImageUrl: String? = null
        var parentCategory: Category? = null
        var subCategories: List<Category>? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested values
                    // included, and then ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field fails here at once, whereas a key that
                    // never appears fails only after the loop.
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                }

                1 -> {
                    title = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                }

                2 -> {
                    slug = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "slug",
                            "slug",
                            reader
                        )
                }

                3 -> {
                    featuredImageUrl = featuredImageUrlAdapter.fromJson(reader)
                    // Bit 3 is featuredImageUrl's constructor position. The bit is cleared even
                    // for an explicit JSON null, so null is passed instead of the default.
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    parentCategory = parentCategoryAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    subCategories = subCategoriesAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }

        reader.endObject()
        // -57 is -1 with bits 3, 4 and 5 cleared (0x38 is 56). Every optional key was present, so
        // no default is needed and the plain constructor is called.
        val localConstructor = if (mask == -57) {
            return CategoryWithRelation(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                featuredImageUrl = featuredImageUrl,
                parentCategory = parentCategory,
                subCategories = subCategories
            )
        } else {
            // The trailing Int and marker parameters belong to Kotlin's default-argument
            // constructor, which replaces each parameter whose mask bit is still set with its
            // default. For JSON with only the required keys and subCategories, mask is -33.
            constructorRef ?: CategoryWithRelation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Category::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            slug ?: throw Util.missingProperty("slug", "slug", reader),
            featuredImageUrl,
            parentCategory,
            subCategories,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryWithRelation?) {
        // Callers that may hold null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        idAdapter.toJson(writer, value.title)
        writer.name("slug")
        idAdapter.toJson(writer, value.slug)
        writer.name("featuredImageUrl")
        featuredImageUrlAdapter.toJson(writer, value.featuredImageUrl)
        writer.name("parentCategory")
        parentCategoryAdapter.toJson(writer, value.parentCategory)
        writer.name("subCategories")
        subCategoriesAdapter.toJson(writer, value.subCategories)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(42, "CategoryWithRelation")
}
