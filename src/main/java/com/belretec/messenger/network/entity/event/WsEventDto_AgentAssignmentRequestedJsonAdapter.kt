/*
 * Converts a WsEventDto.AgentAssignmentRequested event between JSON and Kotlin. The event is an
 * object with an optional id and a required payload, which the AgentAssignmentRequested.Payload
 * adapter parses. fromJson records in mask0 whether id arrived. It then calls the plain
 * constructor, or, when id is missing, the default-arguments constructor found by reflection and
 * kept in constructorRef. toJson writes id and payload in that order.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName
import java.lang.reflect.Constructor

public class WsEventDto_AgentAssignmentRequestedJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.AgentAssignmentRequested>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val payloadAdapter: JsonAdapter<WsEventDto.AgentAssignmentRequested.Payload> =
            moshi.adapter<WsEventDto.AgentAssignmentRequested.Payload>(WsEventDto.AgentAssignmentRequested.Payload::class.java,
            emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.AgentAssignmentRequested>? = null

    public override fun fromJson(reader: JsonReader): WsEventDto.AgentAssignmentRequested {
        var id: String? = null
        var payload: WsEventDto.AgentAssignmentRequested.Payload? = null
        // -1 marks every defaulted parameter as not yet supplied. Only bit 0, for id, is ever
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0 (-1 and -2 gives -2). This is reached only after a non-null id,
                    // so null never counts as supplied.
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
        // The mask equals -2 exactly when id was read. The cast to String then cannot fail, and no
        // reflection is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WsEventDto.AgentAssignmentRequested(
                id as String,
                payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        }
        // Looks up the constructor that takes the two fields plus an Int mask and the marker type,
        // which Kotlin provides for classes with default parameters. The result is cached for
        // later calls.
        val localConstructor: Constructor<WsEventDto.AgentAssignmentRequested> = this.constructorRef
                ?: WsEventDto.AgentAssignmentRequested::class.java.getDeclaredConstructor(String::class.java,
                WsEventDto.AgentAssignmentRequested.Payload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
        // With mask0 at -1, bit 0 makes the constructor use id's default in place of the null
        // passed. A missing payload still throws before the constructor runs, because arguments
        // are evaluated first.
        return localConstructor.newInstance(
            id,
            payload ?: throw Util.missingProperty("payload", "payload", reader), mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: WsEventDto.AgentAssignmentRequested?) {
        // Null input is rejected with a hint to wrap the adapter with nullSafe().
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
        return buildAdapterName(57, "WsEventDto.AgentAssignmentRequested")
    }
}
