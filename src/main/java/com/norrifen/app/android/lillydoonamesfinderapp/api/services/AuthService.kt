package com.norrifen.app.android.lillydoonamesfinderapp.api.services

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ForgotPasswordResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.RegisterResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

// The account endpoints, written from their callers (LoginViewModel, through
// ApiServiceProvider.createAuthService). The paths are not named anywhere in the code; they follow
// ContentService's "user/..." paths and the stand-in server (stubs.AppBackend).
interface AuthService {

    /** The credentials travel as "Authorization: Basic ..." (createAuthService(email, password)). */
    @POST("user/login")
    suspend fun login(): Response<CurrentUser>

    /** Multipart form: email, firstname, lastname, password, gender (f/m), country_iso. */
    @POST("user/register")
    suspend fun register(@Body requestBody: RequestBody): Response<RegisterResponse>

    /** Multipart form: email, and store where the account is in more than one. */
    @POST("user/forgot-password")
    fun forgotPassword(@Body requestBody: RequestBody): Single<ForgotPasswordResponse>
}
