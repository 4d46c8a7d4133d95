package com.belretec.messenger.support

import android.widget.Toast
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import kotlinx.coroutines.flow.FlowCollector

// Written (missing from the tree): the new-album screen's collector of its view model's events, by
// kind. 1: the loading events (Event<Boolean>) spin the progress; 0: an error event's message is shown.
class CreateAlbumAction(val fragment: CreateNewAlbumFragment, val kind: Int) : FlowCollector<Event<*>> {

    override suspend fun emit(value: Event<*>) {
        val content = value.getContentIfNotHandled() ?: return
        when (kind) {
            1 -> (fragment.binding.progress as NorrifenProgress).setSpinning(content == true)
            else -> Toast.makeText(fragment.requireContext(), content.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
