/*
 * Converts an agent sender between JSON and Kotlin. The JSON object must carry a non-null agent_id
 * string, and any other keys are skipped. toJson() writes only agent_id.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Sender.Agent
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Sender_AgentJsonAdapter(moshi: Moshi) : JsonAdapter<Agent>() {
  /**
   * There is a single name, so selectName yields only 0 or -1.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("agent_id")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agentId")

  override fun fromJson(reader: JsonReader): Agent {
    reader.beginObject()
    var agentId: String? = null
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      if (i == -1) {
        reader.skipName()
        reader.skipValue()
      } else if (i == 0) {
        // If agent_id appears twice, the later value replaces the earlier one.
        agentId = stringAdapter.fromJson(reader)
        if (agentId == null) {
          throw Util.unexpectedNull("agentId", "agent_id", reader)
        }
      }
    }
    reader.endObject()
    // For an empty object {}, no agent_id was seen, so missingProperty is thrown.
    if (agentId != null) return Agent(agentId)
    throw Util.missingProperty("agentId", "agent_id", reader)
  }

  override fun toJson(writer: JsonWriter, agent: Agent?) {
    if (agent != null) {
      writer.beginObject()
      writer.name("agent_id")
      stringAdapter.toJson(writer, agent.agentId)
      writer.endObject()
      return
    }
    // Null is refused; wrap with nullSafe() to write JSON null.
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(60, "WsEventDto.DeliverMessage.Sender.Agent")
  }
}
