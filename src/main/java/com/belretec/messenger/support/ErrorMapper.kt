package com.belretec.messenger.support

import com.google.gson.JsonParser
import retrofit2.HttpException
import retrofit2.Response

// Written for the build: turns a failed call into an ErrorMessage. The server's error body is JSON
// with "message" and "description"; a 500 answer, an empty body or another failure leaves the
// message empty.
object ErrorMapper {

    /** The error of an unsuccessful response (its body is read once). */
    @JvmStatic
    fun fromResponse(response: Response<*>): ErrorMessage {
        val error = ErrorMessage("")
        error.code = response.code()
        if (response.code() != 500) {
            readBody(error, response.errorBody()?.string())
        }
        return error
    }

    private fun readBody(error: ErrorMessage, body: String?) {
        if (body.isNullOrEmpty()) return
        // A body without these keys, or one that is no JSON, keeps what was read so far.
        try {
            val json = JsonParser.parseString(body).asJsonObject
            error.message = json.get("message").asString
            error.description = json.get("description").asString
        } catch (ignored: Exception) {
        }
    }

    internal fun fromThrowable(t: Throwable): ErrorMessage =
        if (t is HttpException && t.response() != null) fromResponse(t.response()!!) else ErrorMessage("")
}

/** The ErrorMessage of a failure: an HttpException's answer, or an empty message for anything else. */
class ErrorMapperImpl(throwable: Throwable) {
    val error: ErrorMessage = ErrorMapper.fromThrowable(throwable)
}
