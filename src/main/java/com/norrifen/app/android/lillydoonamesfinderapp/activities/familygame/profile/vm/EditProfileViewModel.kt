package com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.vm

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.EditProfileResultHandler
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

// Written for the build: the view model ServiceFactory gives the baby-buddies profile editor, with
// the members its screen calls. The screen sends family/create-profile-new and
// family/update-profile-new through repository's ContentService with the list parts built here;
// each entry is its own part, named by its list position as the screen does for removed_images.
// Its states (each a OneShot, as EditProfileObserver takes them): the family configuration, the own
// profile loaded, the profile created or updated, an error, and the form's save request.
class EditProfileViewModel(@JvmField val repository: NotificationRepository) : BaseViewModel() {

    @JvmField val configurationState = MutableLoadingState<OneShot>()
    @JvmField val profileState = MutableLoadingState<OneShot>()
    @JvmField val createdState = MutableLoadingState<OneShot>()
    @JvmField val updatedState = MutableLoadingState<OneShot>()
    @JvmField val errorState = MutableLoadingState<OneShot>()
    @JvmField val submitEvents = MutableLoadingState<OneShot>()

    /** family/configuration: the targets and attributes the form offers. */
    fun loadConfiguration() {
        loadingState.updateValue(Event(true))
        disposables.add(
            repository.api.getFamilyConfiguration().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(EditProfileResultHandler(this, 0), EditProfileResultHandler(this, 9))
        )
    }

    companion object {
        /** images[0], images[1]... each with its file. */
        @JvmStatic
        fun buildImageParts(images: List<File>): ArrayList<MultipartBody.Part> =
            images.mapIndexedTo(ArrayList()) { index, file ->
                MultipartBody.Part.createFormData("images[$index]", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            }

        /** targets[0]=id... */
        @JvmStatic
        fun buildTargetParts(targets: List<Int>): ArrayList<MultipartBody.Part> = indexed("targets", targets)

        /** attributes[0]=id... */
        @JvmStatic
        fun buildAttributeParts(attributes: List<Int>): ArrayList<MultipartBody.Part> = indexed("attributes", attributes)

        /** children[0]=value... */
        @JvmStatic
        fun buildChildParts(children: List<Int>): ArrayList<MultipartBody.Part> = indexed("children", children)

        private fun indexed(name: String, values: List<Int>): ArrayList<MultipartBody.Part> =
            values.mapIndexedTo(ArrayList()) { index, value -> MultipartBody.Part.createFormData("$name[$index]", value.toString()) }
    }
}
