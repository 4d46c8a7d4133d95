package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 *
 * Adapter that reads and writes [CategoryWithRelationAllOf] as Json
 *
 */
class CategoryWithRelationAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryWithRelationAllOf>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parentCategory", "subCategories")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithRelationAllOf.parentCategory].
     *
     */
    private val parentCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(com.belretec.knowledgebase.model.Category::class.java, kotlin.collections.emptySet(), "parentCategory")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithRelationAllOf.subCategories].
     *
     */
    private val subCategoriesAdapter: JsonAdapter<List<Category>?> = moshi.adapter(Types.newParameterizedType(List::class.java, com.belretec.knowledgebase.model.Category::class.java), kotlin.collections.emptySet(), "subCategories")
    
    /**
     * The constructor lookup is cached. Two threads may both perform it, and either result is
     * stored.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryWithRelationAllOf>? = null


    /**
     *
     * Deserializing the data into [CategoryWithRelationAllOf]
     *
     */
    override fun fromJson(reader: JsonReader): com.belretec.knowledgebase.model.CategoryWithRelationAllOf {
        reader.beginObject()
        var parentCategoryValue_: com.belretec.knowledgebase.model.Category? = null
        var subCategoriesValue_: List<com.belretec.knowledgebase.model.Category>? = null
        // A cleared bit marks a property that was present in the Json
        var mask = -1
        // Starting from -1, clearing bit 0 gives -2 and clearing bit 1 as well gives -4.
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // A Json null is accepted here and still clears the bit, so the property is
                    // passed as null rather than defaulted.
                    parentCategoryValue_ = parentCategoryAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subCategoriesValue_ = subCategoriesAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys appeared. For example, with only parentCategory present the mask is
        // -2, and the defaults constructor is used.
        if (mask == -4) {
            // Both properties were present
            return CategoryWithRelationAllOf(
                parentCategory = parentCategoryValue_,
                subCategories = subCategoriesValue_
            )
        } else {
            // Let the defaults constructor fill in the missing properties
            val localConstructor: Constructor<CategoryWithRelationAllOf> = this.constructorRef
                ?: CategoryWithRelationAllOf::class.java.getDeclaredConstructor(
                    com.belretec.knowledgebase.model.Category::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells this constructor which arguments to replace with defaults. The last
            // argument matches the Util.DEFAULT_CONSTRUCTOR_MARKER parameter and is passed as null.
            return localConstructor.newInstance(
                parentCategoryValue_,
                subCategoriesValue_,
                mask,
                null
            )
        }
    }

    /**
     *
     * Serializing the data [CategoryWithRelationAllOf] into the given writer
     *
     */
    override fun toJson(writer: JsonWriter, value_: com.belretec.knowledgebase.model.CategoryWithRelationAllOf?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Both keys are written on every call, even when a property is null.
        writer.name("parentCategory")
        parentCategoryAdapter.toJson(writer, value_.parentCategory)
        writer.name("subCategories")
        subCategoriesAdapter.toJson(writer, value_.subCategories)
        writer.endObject()
    }

    /**
     *
     * Get name of 'CategoryWithRelationAllOf' JsonAdapter
     *
     */
    override fun toString(): String = buildString(47) {
        // Capacity 47 is exactly 21 + 25 + 1 characters.
        append("GeneratedJsonAdapter(").append("CategoryWithRelationAllOf").append(')')
    }
}
