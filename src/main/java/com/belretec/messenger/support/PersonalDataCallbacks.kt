package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata.PersonalDataViewModel

/**
 * The personal-data screen's request callbacks (written from PersonalDataViewModel's calls; the
 * kind picks the branch): 2 delivers the loaded user's data as a one-shot user event, 3 the
 * error's message as a one-shot error event. Both end the loading state first.
 */
class PersonalDataCallbacks(
    private val viewModel: PersonalDataViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        viewModel.loadingState.setValue(Event(false))
        when (kind) {
            2 -> viewModel.userEvents.setValue(OneShot((result as CurrentUser).data))
            else -> viewModel.errorEvents.setValue(OneShot(ErrorMapper.fromThrowable(result as Throwable)))
        }
    }
}
