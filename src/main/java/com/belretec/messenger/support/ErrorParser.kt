package com.belretec.messenger.support

import com.belretec.knowledgebase.model.ApiError
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.HttpException
import retrofit2.Response

// Written: turns a failed answer into the ApiError the screens show. The servers answer
// errors as {"message": "..."}; a body without one gives the HTTP status line.
object ErrorParser {

    fun parseError(response: Response<*>): ApiError {
        val text = try { response.errorBody()?.string() } catch (e: Exception) { null }
        val message = try {
            (JsonParser.parseString(text ?: "") as? JsonObject)?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        } catch (e: Exception) {
            null
        }
        return ApiError(message ?: "${response.code()} ${response.message()}".trim())
    }
}

// Written: the ApiError of a call that threw: the server's message for an HTTP error,
// else the exception's own message.
class ThrowableWrapper(throwable: Throwable) {
    val error: ApiError = (throwable as? HttpException)?.response()?.let { ErrorParser.parseError(it) }
        ?: ApiError(throwable.message ?: throwable.toString())
}
