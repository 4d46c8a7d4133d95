package com.norrifen.app.android.lillydoonamesfinderapp.api.services

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextsResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminder
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

// Written from its callers (the repositories and view models that call it); the paths are named
// nowhere in the code and follow ContentService's conventions (relative to .../web/api/, UPPER_SNAKE
// path parameters).
interface PhotoStepsService {

    @GET("photo-steps/albums")
    suspend fun getAllAlbums(): Response<List<PhotoStepsAlbum>>

    @Multipart
    @POST("photo-steps/album/create")
    suspend fun createNewAlbum(@Part("name") name: RequestBody, @Part("type") type: RequestBody): Response<PhotoStepsAlbum>

    @POST("photo-steps/album/join/{CODE}")
    suspend fun joinAlbum(@Path("CODE") code: String): Response<PhotoStepsAlbum>

    @POST("photo-steps/album/disconnect/{ALBUM_ID}")
    suspend fun disconnectFromAlbum(@Path("ALBUM_ID") albumId: String): Response<GeneralResponse>

    // The album sheet's delete row (PhotoStepsAlbumViewModel.deleteAlbum): the owner deletes the
    // album, a partner leaves it.
    @DELETE("photo-steps/album/{ALBUM_ID}")
    suspend fun deleteAlbum(@Path("ALBUM_ID") albumId: String): Response<GeneralResponse>

    // The photo details sheet's delete row (PhotoDetailsViewModel.deletePhoto).
    @DELETE("photo-steps/album/{ALBUM_ID}/images/{IMAGE_ID}")
    suspend fun deleteImage(@Path("ALBUM_ID") albumId: String, @Path("IMAGE_ID") imageId: String): Response<GeneralResponse>

    // The album's photos (PhotoStepsAlbumViewModel.photosState, which the album screen lists).
    @GET("photo-steps/album/{ALBUM_ID}/images")
    suspend fun getAlbumImages(@Path("ALBUM_ID") albumId: String): Response<List<PhotoStepsImage>>

    @Multipart
    @POST("photo-steps/album/{ALBUM_ID}/upload")
    suspend fun uploadImage(@Path("ALBUM_ID") albumId: String, @Part image: MultipartBody.Part): Response<PhotoStepsImage>

    // The album's reminder (PhotoStepsReminderNotificationsViewModel.scheduleReminder); the parts
    // are named as PhotoStepsReminder's fields.
    @Multipart
    @POST("photo-steps/album/{ALBUM_ID}/reminder")
    suspend fun updateReminder(
        @Path("ALBUM_ID") albumId: String,
        @Part("time") time: RequestBody,
        @Part("interval") interval: RequestBody,
        @Part("interval_value") intervalValue: RequestBody?
    ): Response<PhotoStepsReminder>

    @GET("legal/photo-steps-terms-conditions/{COUNTRY_CODE}")
    fun getTermsAndConditionsPhotoSteps(@Path("COUNTRY_CODE") countryCode: String): Single<LegalTextsResponse>
}
