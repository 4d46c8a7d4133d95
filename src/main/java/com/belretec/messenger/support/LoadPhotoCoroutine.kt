package com.belretec.messenger.support

class LoadPhotoCoroutine(private val owner: com.belretec.messenger.support.RegistrationFragment)
{
    suspend fun run()
    {
        // The callback is a CallbackDispatcher with code 6, bound to owner.
        owner.getViewModel().albumUseCase.load(
            com.belretec.messenger.support.CallbackDispatcher(
                6 ,
                owner
            )
        )
    }
}
