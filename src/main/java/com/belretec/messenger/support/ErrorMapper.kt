package com.belretec.messenger.support

import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

// Written for the view models (not in the first commit): turns a failed call into the
// ErrorMessage a screen shows, as TypedWrapper's error case does. A non-2xx answer gives its code
// and the "message" and "description" of its JSON body; a 500 answer and any other error (no
// connection, a parse failure) give an empty message.
object ErrorMapper {

    /** The error of a failed Response. */
    @JvmStatic
    fun getErrorMessage(response: Response<*>): ErrorMessage = fromBody(response.code(), response.errorBody())

    /** The same, under the name other callers use. */
    @JvmStatic
    fun fromResponse(response: Response<*>): ErrorMessage = getErrorMessage(response)

    /** The error of a thrown failure (ThrowableWrapper(e).value in the view models). */
    @JvmStatic
    fun fromThrowable(error: Throwable): ErrorMessage {
        if (error is HttpException) {
            return fromBody(error.code(), error.response()?.errorBody())
        }
        return ErrorMessage("")
    }

    private fun fromBody(code: Int, body: ResponseBody?): ErrorMessage {
        val result = ErrorMessage("")
        result.code = code
        if (code == 500) return result
        val text = body?.string()
        if (text.isNullOrEmpty()) return result
        try {
            val json = JsonParser.parseString(text).asJsonObject
            result.message = json.get("message").asString
            result.description = json.get("description").asString
        } catch (ignored: Exception) {
            // A missing key or malformed JSON keeps what was read so far.
        }
        return result
    }
}

/** The ErrorMessage of a failure (ErrorMapperImpl(t).error in the view models). */
class ErrorMapperImpl(throwable: Throwable) {
    val error: ErrorMessage = ErrorMapper.fromThrowable(throwable)
}
