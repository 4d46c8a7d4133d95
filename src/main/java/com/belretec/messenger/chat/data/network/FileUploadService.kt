package com.belretec.messenger.chat.data.network

import com.belretec.messenger.chat.domain.entity.PreSignedFile
import com.belretec.messenger.chat.domain.entity.PreSignedUrl
import com.belretec.messenger.support.Body
import com.belretec.messenger.support.Multipart
import com.belretec.messenger.support.POST
import com.belretec.messenger.support.Part
import com.belretec.messenger.support.PartMap
import com.belretec.messenger.support.Response
import com.belretec.messenger.support.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal interface FileUploadService {

    /**
     * The leading slash makes this path absolute, replacing any path part of the base URL.
     */
    @POST("/v1/messenger/attachment")
    suspend fun createPreSignedUrl(
        @Body preSignedFile: PreSignedFile
    ): PreSignedUrl

    @Multipart
    @POST
    suspend fun uploadFile(
        @Url preSignedUrl: String,
        @PartMap requestBodyMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Response<Unit>

}
