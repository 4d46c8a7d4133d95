package com.norrifen.app.android.lillydoonamesfinderapp.api.services

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.midnightmadness.MidnightMadnessResponse
import retrofit2.Response
import retrofit2.http.GET

// Written from its callers (the repositories and view models that call it); the paths are named
// nowhere in the code and follow ContentService's conventions (relative to .../web/api/, UPPER_SNAKE
// path parameters). The ad answered is the one the content wall's header and its dialog show
// (MidnightMadnessDialogFragment reads a MidnightMadnessResponse).
interface AdsService {

    @GET("ads/midnight-madness")
    suspend fun getMidnightMadnessAd(): Response<MidnightMadnessResponse>
}
