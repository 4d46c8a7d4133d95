package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ConfiguratorService

// Written: the subscription configurator's repository, missing from the tree.
// ServiceFactory builds it with ConfiguratorApi.Companion.getInstance(ConfiguratorService); the
// view models name it ConfiguratorRepository and reach the service as `service`.
class ConfiguratorApi(val service: ConfiguratorService) {

    companion object {
        private val holder = MarkReadMapper<ConfiguratorService, ConfiguratorApi> { ConfiguratorApi(it) }

        fun getInstance(service: ConfiguratorService): ConfiguratorApi = holder.getInstance(service)
    }
}
