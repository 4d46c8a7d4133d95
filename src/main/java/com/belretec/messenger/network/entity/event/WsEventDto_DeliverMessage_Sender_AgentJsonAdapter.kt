package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Sender.Agent
import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 * Sender that is an agent. agent_id is its only field and is required.
 */
public class WsEventDto_DeliverMessage_Sender_AgentJsonAdapter(moshi: Jt0) : rb0<Agent>() {
  public val options: pc0 = pc0.a("agent_id")

  public val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(), "agentId")

  override fun a(reader: tc0): Agent {
    reader.f()
    var agentId: String? = null
    while (reader.I()) {
      val i = reader.f0(options)
      if (i == -1) {
        reader.h0()
        reader.i0()
      } else if (i == 0) {
        // A repeated agent_id overwrites the earlier value, while a JSON null throws at once.
        agentId = stringAdapter.a(reader)
        if (agentId == null) {
          throw rj1.m("agentId", "agent_id", reader)
        }
      }
    }
    reader.i()
    // A missing agent_id throws only after the whole object has been read.
    if (agentId != null) return Agent(agentId)
    throw rj1.g("agentId", "agent_id", reader)
  }

  /**
   * A null Agent throws rather than writing a JSON null.
   */
  override fun e(writer: Nc0, agent: Agent?) {
    if (agent != null) {
      writer.f()
      writer.r("agent_id")
      stringAdapter.e(writer, agent.agentId)
      writer.g()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return BindingFactory.buildAdapterName(60, "WsEventDto.DeliverMessage.Sender.Agent")
  }
}
