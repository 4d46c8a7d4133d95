package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content
import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 * Content of a satisfaction response. reply_to_message_id and score are required, and comment is
 * optional.
 */
public class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionResponse_ContentJsonAdapter(moshi: Jt0) : rb0<Content>() {
  public val options: pc0 = pc0.a("reply_to_message_id", "score", "comment")

  public val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(), "replyToMessageId")

  /**
   * score is read as Int, and a missing score throws rather than defaulting to 0.
   */
  public val intAdapter: rb0<Int> = moshi.c(Int::class.java, emptySet(), "score")

  public val nullableStringAdapter: rb0<String?> = moshi.c(String::class.java, emptySet(), "comment")

  override fun a(reader: tc0): Content {
    reader.f()
    var replyToMessageId: String? = null
    var score: Int? = null
    var comment: String? = null
    while (reader.I()) {
      val i = reader.f0(options)
      if (i == -1) {
        reader.h0()
        reader.i0()
      } else if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            continue
          } else {
            // comment may be null or absent, and both give null.
            comment = nullableStringAdapter.a(reader)
          }
        } else {
          // A JSON null for score throws here. The Int? stays null only when the key is absent,
          // which is caught after the loop.
          score = intAdapter.a(reader)
          if (score == null) {
            throw rj1.m("score", "score", reader)
          }
        }
      } else {
        replyToMessageId = stringAdapter.a(reader)
        if (replyToMessageId == null) {
          throw rj1.m("replyToMessageId", "reply_to_message_id", reader)
        }
      }
    }
    reader.i()
    if (replyToMessageId == null) {
      throw rj1.g("replyToMessageId", "reply_to_message_id", reader)
    }
    // score is checked last, so when both required fields are missing the error names
    // reply_to_message_id.
    if (score != null) return Content(replyToMessageId, score, comment)
    throw rj1.g("score", "score", reader)
  }

  override fun e(writer: Nc0, content: Content?) {
    if (content != null) {
      writer.f()
      writer.r("reply_to_message_id")
      stringAdapter.e(writer, content.replyToMessageId)
      writer.r("score")
      intAdapter.e(writer, content.score)
      writer.r("comment")
      nullableStringAdapter.e(writer, content.comment)
      writer.g()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return BindingFactory.buildAdapterName(92, "WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content")
  }
}
