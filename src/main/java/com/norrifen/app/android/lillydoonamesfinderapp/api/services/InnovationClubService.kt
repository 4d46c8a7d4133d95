/*
 * Declares the innovation club's Retrofit endpoints for reading the feedback post, commenting and
 * reacting, sending ideas and bug reports with files, and fetching the club's terms. The suspend
 * methods return a Retrofit Response, so an HTTP error status comes back as a value for the caller
 * to check, while transport or parsing failures are thrown. Ids fill path segments, and text
 * travels either as named multipart parts or as a body the caller builds.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.api.services

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackPostResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextsResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

// Written from its callers (the repositories and view models that call it); the paths are named
// nowhere in the code and follow ContentService's conventions (relative to .../web/api/, UPPER_SNAKE
// path parameters).
interface InnovationClubService {

    @GET("innovation-club/feedback")
    suspend fun getFeedbackPost(): Response<FeedbackPostResponse>

    /**
     * Each RequestBody becomes one form part under its quoted name, so the caller must build all
     * four bodies before the call; the feedback id only fills the path.
     */
    @Multipart
    @POST("innovation-club/feedback/{FEEDBACK_ID}/comment")
    suspend fun sendUserComment(
        @Path("FEEDBACK_ID") feedbackId: String,
        @Part("comment") comment: RequestBody,
        @Part("type") type: RequestBody,
        @Part("model") model: RequestBody,
        @Part("sdk") sdk: RequestBody
    ): Response<GeneralResponse>

    /**
     * Though the type allows null, Retrofit refuses a null path value with an
     * IllegalArgumentException before anything is sent.
     */
    @POST("innovation-club/comment/delete/{COMMENT_ID}")
    suspend fun deleteUserComment(@Path("COMMENT_ID") commentId: String?): Response<GeneralResponse>

    @POST("innovation-club/feedback/{FEEDBACK_ID}/react")
    suspend fun setFeedbackPostReaction(@Path("FEEDBACK_ID") feedbackId: String, @Body requestBody: RequestBody): Response<GeneralResponse>

    @POST("innovation-club/poll/{POLL_ID}/react")
    suspend fun setFeedbackPollReaction(@Path("POLL_ID") pollId: String, @Body requestBody: RequestBody): Response<GeneralResponse>

    /**
     * Each attachment part is sent as the caller built it, with its own name and headers; an empty
     * list adds no file parts but still sends the text parts.
     */
    @Multipart
    @POST("innovation-club/idea")
    suspend fun submitNewIdea(
        @Part("email") email: RequestBody,
        @Part("description") description: RequestBody,
        @Part("type") type: RequestBody,
        @Part("model") model: RequestBody,
        @Part("sdk") sdk: RequestBody,
        @Part attachments: List<MultipartBody.Part>
    ): Response<GeneralResponse>

    @Multipart
    @POST("innovation-club/bug-report")
    suspend fun submitBugReport(
        @Part("email") email: RequestBody,
        @Part("description") description: RequestBody,
        @Part("type") type: RequestBody,
        @Part("model") model: RequestBody,
        @Part("sdk") sdk: RequestBody,
        @Part attachments: List<MultipartBody.Part>
    ): Response<GeneralResponse>

    /**
     * This method does not suspend: the request runs when the Single is subscribed, and failures
     * arrive through onError.
     */
    @GET("legal/innovation-club-terms-conditions/{COUNTRY_CODE}")
    fun getTermsAndConditions(@Path("COUNTRY_CODE") countryCode: String): Single<LegalTextsResponse>
}
