package com.belretec.messenger.support

class LoadPhotoCoroutine(private val owner: com.belretec.messenger.support.RegistrationFragment)
{
    suspend fun run()
    {
        // The view model's events are callbacks for the screen (this version's eventChannel):
        // each is handed the owner.
        owner.viewModel.eventChannel.collect { it.invoke(owner) }
    }
}
