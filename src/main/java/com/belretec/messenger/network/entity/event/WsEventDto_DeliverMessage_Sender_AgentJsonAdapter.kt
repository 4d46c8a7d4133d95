package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Sender.Agent
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0

/**
 * Sender that is an agent. agent_id is its only field and is required.
 */
public class WsEventDto_DeliverMessage_Sender_AgentJsonAdapter(moshi: Jt0) : rb0<Agent>() {
  public val options: pc0 = pc0.of("agent_id")

  public val stringAdapter: rb0<String> = moshi.adapter(String::class.java, emptySet(), "agentId")

  override fun fromJson(reader: tc0): Agent {
    reader.beginObject()
    var agentId: String? = null
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      if (i == -1) {
        reader.skipName()
        reader.skipValue()
      } else if (i == 0) {
        // A repeated agent_id overwrites the earlier value, while a JSON null throws at once.
        agentId = stringAdapter.fromJson(reader)
        if (agentId == null) {
          throw rj1.unexpectedNull("agentId", "agent_id", reader)
        }
      }
    }
    reader.endObject()
    // A missing agent_id throws only after the whole object has been read.
    if (agentId != null) return Agent(agentId)
    throw rj1.missingProperty("agentId", "agent_id", reader)
  }

  /**
   * A null Agent throws rather than writing a JSON null.
   */
  override fun toJson(writer: Nc0, agent: Agent?) {
    if (agent != null) {
      writer.beginObject()
      writer.name("agent_id")
      stringAdapter.toJson(writer, agent.agentId)
      writer.endObject()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(60, "WsEventDto.DeliverMessage.Sender.Agent")
  }
}
