/*
 * Converts a WsEventDto.AgentAssigned event, a JSON object with an id and a nested payload, to and
 * from its Kotlin form. fromJson reads both keys, hands payload to the AgentAssigned.Payload
 * adapter, and tracks in a bit mask whether id was seen. payload has no fallback and must be
 * present. When id is absent, the event is built through Kotlin's default-arguments constructor so
 * that id's declared default applies; that constructor is looked up once and cached.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import java.lang.reflect.Constructor

public class WsEventDto_AgentAssignedJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.AgentAssigned>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val payloadAdapter: JsonAdapter<WsEventDto.AgentAssigned.Payload> =
            moshi.adapter<WsEventDto.AgentAssigned.Payload>(WsEventDto.AgentAssigned.Payload::class.java,
            emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.AgentAssigned>? = null

    public override fun fromJson(reader: JsonReader): WsEventDto.AgentAssigned {
        var id: String? = null
        var payload: WsEventDto.AgentAssigned.Payload? = null
        // All bits start set, meaning every parameter with a default is still missing. Bit 0
        // stands for id.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0: -1 and -2 is -2, marking id as supplied. This runs only after
                    // the null check, so a JSON null for id throws instead of falling back to the
                    // default.
                    mask0 = mask0 and -2
                }

                1 -> {
                    payload = payloadAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2, which is reached only when id was read. The cast below therefore
        // cannot fail, and the plain constructor is used.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WsEventDto.AgentAssigned(
                id as String,
                payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        }
        // The signature (String, Payload, Int, marker) matches the default-arguments constructor
        // Kotlin provides for classes with default parameter values. The Int parameter carries the
        // mask.
        val localConstructor: Constructor<WsEventDto.AgentAssigned> = this.constructorRef ?:
                WsEventDto.AgentAssigned::class.java.getDeclaredConstructor(String::class.java,
                WsEventDto.AgentAssigned.Payload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
        // Example: {"payload":{...}} leaves mask0 at -1, so bit 0 tells the constructor to ignore
        // the null id passed here and use its default. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            id,
            payload ?: throw Util.missingProperty("payload", "payload", reader), mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: WsEventDto.AgentAssigned?) {
        // A null event is refused. Nullable call sites wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildAdapterName(46, "WsEventDto.AgentAssigned")
    }
}
