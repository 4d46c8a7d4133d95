/*
 * Reads and writes ArticleCommentPost as a JSON object with the keys articleTitle, pageUrl, text
 * and email. fromJson gathers the values into locals and throws if any of the three required
 * strings is null or absent. The mask0 bits record whether email was present. If it was, the
 * primary constructor is called; if not, the synthetic defaults constructor is looked up
 * reflectively once, cached in constructorRef, and given the mask so that its default for email
 * applies. toJson writes all four keys in a fixed order.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleCommentPostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleCommentPost>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articleTitle", "pageUrl", "text",
      "email")

  /**
   * This one adapter serves all three required string fields, and it is not nullable, so a JSON
   * null for any of them reaches the unexpectedNull throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleTitle")

  private val emailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Volatile makes a cached constructor visible to other threads. Two threads racing on the first
   * call would each just repeat the lookup and store an equivalent Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleCommentPost>? = null

  override fun fromJson(reader: JsonReader): ArticleCommentPost {
    var articleTitle: String? = null
    var pageUrl: String? = null
    var text: String? = null
    var email: String? = null
    // Starts with every bit set. Bit 3 (value 8) stands for email and stays set when email is
    // absent, which tells the defaults constructor to use its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, while a key that never appears throws
        // missingProperty after the loop.
        0 -> articleTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articleTitle", "articleTitle", reader)
        1 -> pageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pageUrl", "pageUrl", reader)
        2 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        3 -> {
          email = emailAdapter.fromJson(reader)
          // The bit is cleared even when email is JSON null, so an explicit null is kept rather
          // than replaced by the default. For example, -1 and 0xfffffff7 gives 0xfffffff7.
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
    // Only email can clear a bit, so this equality means email was present and no default is
    // needed.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ArticleCommentPost(
        articleTitle = articleTitle ?: throw Util.missingProperty("articleTitle", "articleTitle", reader),
          
        pageUrl = pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        email = email
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleCommentPost> = this.constructorRef ?:
          ArticleCommentPost::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and mask0 tells the constructor
      // which arguments to default.
      localConstructor.newInstance(
        articleTitle ?: throw Util.missingProperty("articleTitle", "articleTitle", reader),
          
        pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader),
        text ?: throw Util.missingProperty("text", "text", reader),
        email,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleCommentPost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleTitle")
    stringAdapter.toJson(writer, value_.articleTitle)
    writer.name("pageUrl")
    stringAdapter.toJson(writer, value_.pageUrl)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("email")
    emailAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ArticleCommentPost").append(')') }
}
