package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import com.belretec.messenger.support.wH1
import java.lang.reflect.Constructor

/**
 *
 * Adapter that reads and writes [CategoryWithRelationAllOf] as Json
 *
 */
class CategoryWithRelationAllOfJsonAdapter(moshi: Jt0) : rb0<CategoryWithRelationAllOf>() {
    /**
     *
     * Json reader options for deserializing data from Json
     *
     */
    private val options: pc0 = pc0.a("parentCategory", "subCategories")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithRelationAllOf.parentCategory].
     *
     */
    private val parentCategoryAdapter: rb0<Category?> = moshi.c(com.belretec.knowledgebase.model.Category::class.java, kotlin.collections.emptySet(), "parentCategory")
    
    /**
     *
     * Adapter used for reading and writing Json data for value: [CategoryWithRelationAllOf.subCategories].
     *
     */
    private val subCategoriesAdapter: rb0<List<Category>?> = moshi.c(wH1.h(List::class.java, com.belretec.knowledgebase.model.Category::class.java), kotlin.collections.emptySet(), "subCategories")
    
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
    override fun a(reader: tc0): com.belretec.knowledgebase.model.CategoryWithRelationAllOf {
        reader.f()
        var parentCategoryValue_: com.belretec.knowledgebase.model.Category? = null
        var subCategoriesValue_: List<com.belretec.knowledgebase.model.Category>? = null
        // A cleared bit marks a property that was present in the Json
        var mask = -1
        // Starting from -1, clearing bit 0 gives -2 and clearing bit 1 as well gives -4.
        while (reader.I()) {
            when(reader.f0(options)) {
                0 -> {
                    // A Json null is accepted here and still clears the bit, so the property is
                    // passed as null rather than defaulted.
                    parentCategoryValue_ = parentCategoryAdapter.a(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subCategoriesValue_ = subCategoriesAdapter.a(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.i()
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
                    rj1.c
                ).also { this.constructorRef = it }
            // The mask tells this constructor which arguments to replace with defaults. The last
            // argument matches the rj1.c parameter and is passed as null.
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
    override fun e(writer: Nc0, value_: com.belretec.knowledgebase.model.CategoryWithRelationAllOf?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.f()
        // Both keys are written on every call, even when a property is null.
        writer.r("parentCategory")
        parentCategoryAdapter.e(writer, value_.parentCategory)
        writer.r("subCategories")
        subCategoriesAdapter.e(writer, value_.subCategories)
        writer.g()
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
