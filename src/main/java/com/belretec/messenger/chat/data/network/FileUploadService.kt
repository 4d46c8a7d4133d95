/*
 * Declares two attachment calls. One posts file metadata as JSON and returns a PreSignedUrl; the
 * other sends a multipart form to a URL supplied at call time.
 */
package com.belretec.messenger.chat.data.network

import com.belretec.messenger.chat.domain.entity.PreSignedFile
import com.belretec.messenger.chat.domain.entity.PreSignedUrl
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.Response
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal interface FileUploadService {

    @POST("/v1/messenger/attachment")
    suspend fun createPreSignedUrl(
        @Body preSignedFile: PreSignedFile
    ): PreSignedUrl

    /**
     * Response<Unit> lets an error status come back as a value instead of being thrown, so the
     * caller must check it.
     */
    @Multipart
    @POST
    suspend fun uploadFile(
        @Url preSignedUrl: String,
        @PartMap requestBodyMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Response<Unit>

}
