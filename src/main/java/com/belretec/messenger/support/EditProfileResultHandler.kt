package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.vm.EditProfileViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MyFamilyProfile
import io.reactivex.rxjava3.functions.Consumer

/**
 * Written from its callers (EditProfileObserver, EditProfileViewModel): the profile editor's answers,
 * each ending the loading. 0: the family configuration; 8: the own profile (family/my-profile's data);
 * 4: the profile created; 10: the profile updated; any other kind: the request failed (its message).
 */
class EditProfileResultHandler(val viewModel: EditProfileViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        if (kind != 0) viewModel.loadingState.updateValue(Event(false))
        when (kind) {
            0 -> viewModel.configurationState.updateValue(OneShot(value))
            8 -> (value as MyFamilyProfile).data?.let { viewModel.profileState.updateValue(OneShot(it)) }
            4 -> viewModel.createdState.updateValue(OneShot(value))
            10 -> viewModel.updatedState.updateValue(OneShot(value))
            else -> viewModel.errorState.updateValue(OneShot(ErrorMapper.fromThrowable(value as Throwable)))
        }
    }
}
