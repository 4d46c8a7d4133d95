/*
 * Launches a request saving content preferences, with dueDateData set true before and false after,
 * on success or failure; a non-null response's body goes to pregnancyData, and any thrown error is
 * mapped into errorData.
 */
package com.belretec.messenger.support

import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings.ContentSettingsViewModel
import kotlinx.coroutines.launch

fun ContentSettingsViewModel.savePreferences() {
    viewModelScope.launch {
        dueDateData.setValue(OneShot(true))
        kotlin.runCatching {
            contentRepository.api.setContentPreferences(ContentSettingsViewModel.buildRequestBody(this@savePreferences))
                ?.let { pregnancyData.postValue(OneShot(it.body())) }
        }.getOrElse {
            
                errorData.postValue(OneShot(ErrorMapper.fromThrowable(it)))
            
        }
        dueDateData.setValue(OneShot(false))
    }
}
