/*
 * Maps the ConversationStarted payload between JSON and its Kotlin object: conversation_id becomes
 * conversationId, org_name becomes organizationName, and timestamp keeps its name. The two string
 * fields are required and must not be JSON null. The timestamp may be null or absent. No property
 * has a default, so the object is always built through its primary constructor after the whole
 * JSON object has been read.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

internal class WsEventDto_ConversationStarted_PayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WsEventDto.ConversationStarted.Payload>() {
  /**
   * Positions are the branch numbers in fromJson(): conversation_id is 0, org_name is 1 and timestamp is
   * 2. Keep both in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "org_name",
      "timestamp")

  /**
   * One delegate serves both required strings, conversation_id and org_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "conversationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): WsEventDto.ConversationStarted.Payload {
    var conversationId: String? = null
    var organizationName: String? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> conversationId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("conversationId", "conversation_id", reader)
        1 -> organizationName = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("organizationName", "org_name", reader)
        // An explicit JSON null and an absent key both leave timestamp null. Neither raises an
        // error.
        2 -> timestamp = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only after endObject. Arguments are evaluated left to right, so an
    // object lacking both keys is reported as missing conversation_id.
    return WsEventDto.ConversationStarted.Payload(
      conversationId = conversationId ?: throw Util.missingProperty("conversationId",
          "conversation_id", reader),
      organizationName = organizationName ?: throw Util.missingProperty("organizationName",
          "org_name", reader),
      timestamp = timestamp,
    )
  }

  override fun toJson(writer: JsonWriter, value: WsEventDto.ConversationStarted.Payload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_id")
    this.stringAdapter.toJson(writer, value.conversationId)
    writer.name("org_name")
    this.stringAdapter.toJson(writer, value.organizationName)
    // The key is written even when timestamp is null. The JsonWriter's serializeNulls setting
    // decides whether that null appears in the output.
    writer.name("timestamp")
    this.nullableStringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  public override fun toString(): String = buildAdapterName(60,
      "WsEventDto.ConversationStarted.Payload")
}
