package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.InnovationClubService

/**
 * Written for the build: the innovation club's repository, which
 * ServiceFactory builds once from the InnovationClubService; callers use its service as `api`.
 */
class InnovationClubRepository(val api: InnovationClubService) {

    companion object {
        private val holder = MarkReadMapper<InnovationClubService, InnovationClubRepository> { InnovationClubRepository(it) }

        fun getInstance(service: InnovationClubService): InnovationClubRepository = holder.getInstance(service)
    }
}
