/*
 * Parses help-centre JSON into the model classes, writes it back, and checks that parsing the
 * output gives equal objects. It also checks that missing or null required fields are rejected
 * with Moshi's messages. The plain Moshi instance has no reflective factory, so every adapter must
 * be one the models generate.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The help centre's JSON models, read and written through the adapters Moshi finds for them. */
class KnowledgeBaseJsonTest {
    /**
     * No KotlinJsonAdapterFactory is added, so only generated adapters can serve the Kotlin
     * models.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun categoriesWithArticlesRoundTrip() {
        // The sub-category carries an "unknown" key that parsing must skip without failing.
        val json = """{"data":{"categoriesWithArticles":[{"id":"c1","title":"Orders",
            "articles":{"pageInfo":{"totalCount":2,"currentPage":1,"totalPages":1},
              "results":[{"id":"a1","title":"Track my order","lastPublishedAt":1700000000000},
                         {"id":"a2","title":"Cancel an order","lastPublishedAt":1700000500000}]},
            "subCategories":[{"id":"c2","title":"Returns","unknown":[1,2],
              "articles":{"pageInfo":{"totalCount":0,"currentPage":1,"totalPages":0},"results":[]}}]}]}}"""
        val adapter = moshi.adapter(CategoriesWithArticlesResponse::class.java)
        // Fails if Moshi picked any adapter other than the generated one for this class.
        assertTrue(adapter.toString(), adapter.toString().startsWith("GeneratedJsonAdapter(CategoriesWithArticlesResponse)"))

        val response = adapter.fromJson(json)!!
        val category = response.data.categoriesWithArticles.single()
        assertEquals("Orders", category.title)
        assertEquals(listOf("a1", "a2"), category.articles.results.map { it.id })
        // An epoch value in milliseconds, which is past Int range and so must be read as Long.
        assertEquals(1700000500000L, category.articles.results[1].lastPublishedAt)
        assertEquals("Returns", category.subCategories.single().title)
        assertEquals(0, category.subCategories.single().articles.pageInfo.totalCount)
        // Round-trip equality depends on the models' structural equals.
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
    }

    @Test
    fun articleWithoutOptionalFieldsTakesDefaultsAndRoundTrips() {
        val json = """{"data":{"article":{"id":"a1","title":"Track my order","lastPublishedAt":1,
            "slug":"track-my-order","pinned":true,"body":"<p>Open your orders.</p>","createdAt":0,
            "lastUpdatedAt":1,"category":{"id":"c1","title":"Orders"},
            "author":{"id":"u1","name":"Support","avatar":"https://example.invalid/a.png"},
            "contributors":["u1"],"wordCount":3,"keywords":["order"],"tags":["shipping"]}}}"""
        val adapter = moshi.adapter(ArticleResponse::class.java)

        val article = adapter.fromJson(json)!!.data.article
        assertEquals(listOf("shipping"), article.tags)
        assertNull(article.summary)
        assertEquals("Orders", article.category.title)
        assertEquals("Support", article.author.name)
        val written = adapter.toJson(ArticleResponse(ArticleResponseData(article)))
        assertEquals(article, adapter.fromJson(written)!!.data.article)

        val feedback = moshi.adapter(ArticleFeedbackPost::class.java)
        val post = ArticleFeedbackPost("Track my order", "https://example.invalid/p", ArticleFeedbackPost.Reaction.NEGATIVE)
        // The enum is written by its name, and the fields appear in declaration order.
        assertEquals("""{"articleTitle":"Track my order","pageUrl":"https://example.invalid/p","reaction":"NEGATIVE"}""", feedback.toJson(post))
    }

    @Test
    fun requiredFieldsAreChecked() {
        val adapter = moshi.adapter(CategoryWithArticlesResponse::class.java)
        val missing = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"data":{"category":{"id":"c1","articles":{"pageInfo":
                {"totalCount":1,"currentPage":1,"totalPages":1},"results":[{"id":"a1"}]}}}}""")
        }
        // Only the prefix is compared, because the path ends with the list index.
        assertTrue(missing.message, missing.message!!.startsWith("Required value 'title' missing at \$.data.category.articles.results["))

        val nulled = assertThrows(JsonDataException::class.java) {
            moshi.adapter(BaseCategory::class.java).fromJson("""{"id":"c1","title":null}""")
        }
        // A top-level object, so the path is exactly $.title.
        assertEquals("Non-null value 'title' was null at \$.title", nulled.message)
    }
}
