/*
 * Collects photoStepsViewModel.stepEvents and turns each event into navigation, an alert, or a
 * delete or replace prompt for the current photo. The loader, topics and letters events are
 * received but do nothing.
 */
package com.belretec.messenger.support

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.norrifen.app.android.lillydoonamesfinderapp.R

internal suspend fun PhotoStepsAlbumFragment.photoStepsCollect() {
    photoStepsViewModel.stepEvents.collect {
        when (it) {
            is Event.MovedToReplace -> {
                // The replace screen is opened with IS_PHOTO_RETAKE set to false.
                findNavController().navigate(R.id.replacePhotosFragment, bundleOf(IntentExtra.IS_PHOTO_RETAKE to false))
            }
            is Event.MovedToNext -> {
                findNavController().navigate(R.id.creatingNameFragment, bundleOf(IntentExtra.IS_FROM_MY_NAMES_SCREEN to true))
            }
            is Event.GoToSteps -> {
                // Going back to the steps uses the activity's back handling rather than the nav
                // controller.
                requireActivity().onBackPressed()
            }
            is Event.OnlyOnePhotoLeft -> {
                showAlertWithOptions(getString(R.string.only_1_photo_left))
            }
            is Event.DeleteOption -> {
                // Deleting and replacing run only inside the confirmation callbacks, not directly
                // on the event.
                deleteCurrentPhotoCallback {
                    photoStepsViewModel.deletePhoto(it)
                }
            }
            is Event.ReplaceOption -> {
                replaceCurrentPhotoCallback {
                    photoStepsViewModel.movedToReplaceFragment()
                }
            }
            is Event.ShowLoader -> {

            }
            is Event.HideLoader -> {

            }
            is Event.OpenTopics -> {
            }
            is Event.OpenLetters -> {
            }
        }
    }
}
