package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.PhotoStepsService

/**
 * Written for the build: the photo-steps repository (`NG0` in the view models), which
 * ServiceFactory builds once from the PhotoStepsService; callers use its service as `api`.
 */
class PhotoStepsApi(val api: PhotoStepsService) {

    companion object {
        private val holder = MarkReadMapper<PhotoStepsService, PhotoStepsApi> { PhotoStepsApi(it) }

        fun getInstance(service: PhotoStepsService): PhotoStepsApi = holder.getInstance(service)
    }
}
