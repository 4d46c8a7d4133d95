/*
 * Reads and writes ApiResponseError as a JSON object holding an "errors" array, through a
 * List<ApiError> adapter built by Moshi. The bit mask mask0 records whether "errors" appeared.
 * That tells the parser whether Kotlin's defaults constructor must supply the declared default.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiResponseError>() {
    @Volatile
    private var constructorRef: Constructor<ApiResponseError>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    private val listOfApiErrorAdapter: JsonAdapter<List<ApiError>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiError::class.java), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): ApiResponseError {
        var errors: kotlin.collections.List<ApiError>? = null
        // All bits are set here. Bit 0 is cleared once "errors" is read, even when its value is
        // JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { errors = listOfApiErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so the key was present and its value, including null, goes
        // to the plain constructor.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return ApiResponseError(errors)
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ApiResponseError> =
          this.constructorRef ?: ApiResponseError::class.java.getDeclaredConstructor(
            kotlin.collections.List::class.java,
            kotlin.Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Mask -1 makes Kotlin apply the default for errors, which is null. The trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            errors,
            mask0,
          null
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiResponseError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        listOfApiErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ApiResponseError").append(')')
    }
}
