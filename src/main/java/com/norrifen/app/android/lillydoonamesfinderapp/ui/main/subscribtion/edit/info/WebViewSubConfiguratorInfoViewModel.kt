package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.edit.info

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ConfiguratorApi as ConfiguratorRepository
import com.belretec.messenger.support.MutableStates

class WebViewSubConfiguratorInfoViewModel(private val configuratorRepository: ConfiguratorRepository) : BaseViewModel() {


    /**
     * Starts null, before any page URL is set.
     */
    val pageUrl = MutableStates.create<String?>(null)

}
